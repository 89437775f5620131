/*
 * Runs the app's asynchronous API calls under Robolectric against an in-process Server on a free
 * port and checks what the callback wrappers hand on. Before each test, PHONE is registered with
 * the code the server issued, so login works. Callbacks arrive on the main looper, which await()
 * drives by hand. The single test is one sequence sharing the token held in LoginManagerHolder: a
 * login, a device bind, a bind with an unknown token that also posts the token-expired event, and
 * a call after the server has stopped.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ys.yunfan.data.response.LoginResponse;

import java.util.concurrent.atomic.AtomicReference;

import app.device.LoginManagerHolder;
import app.device2.DeviceCallback;
import app.device2.LoginCallback;
import app.work.PreferenceStore;
import network.ApiCall;
import network.ApiResponse;
import network.OnEventListener;
import org.chromium.b_2;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import server.Server;

/** The app's calls and callbacks against the backend stand-in: success, refusal, no server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerCallTest {
    static final String PHONE = "13912345678";
    static final String PW = "0123456789abcdef0123456789abcdef";
    Server server;

    @Before
    public void startServer() throws Exception {
        server = Server.start(0);
        // Port 0 lets Server pick a free port; the URL is set before ApiHolder.reset() so the
        // services fetched after the reset point at this server.
        System.setProperty("app.base.url", "http://127.0.0.1:" + server.port() + "/");
        ApiHolder.reset();
        PreferenceStore.init(RuntimeEnvironment.getApplication());
        ApiService2 api = ApiHolder.getApiService();
        // Registering needs a code sent first; codeFor reads back the code the server issued for
        // the phone.
        api.sendVerifyCode("86", PHONE, "1", "zh").execute();
        api.register("86", PHONE, server.codeFor(PHONE), PW).execute();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
        // Clears the token the login stored, so the next test starts with no session.
        LoginManagerHolder.instance.d = null;
    }

    /** Runs the main looper, where the callbacks come, until one has set the result. */
    static void await(AtomicReference<?> result) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about 5 s; the final idle also runs callbacks queued after
        // the result was set. On timeout the reference stays null and the following assertion
        // fails.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void callbacksGetTheBodyTheRefusalOrTheFailure() throws Exception {
        AtomicReference<Object> login = new AtomicReference<>();
        // The listener records either the body or the throwable, so await ends on success and on
        // failure alike.
        ApiHolder.getApiService().login("1", "86", PHONE, PW).T(new LoginCallback(new OnEventListener() {
            @Override
            public void onResponse(ApiCall apiCall, ApiResponse apiResponse) {
                login.set(apiResponse.body);
            }

            @Override
            public void onFailure(ApiCall apiCall, Throwable throwable) {
                login.set(throwable);
            }
        }, 2));
        await(login);
        // LoginCallback keeps the token, and the next calls send it.
        assertEquals(((LoginResponse) login.get()).getData().getToken(), LoginManagerHolder.instance.d);

        AtomicReference<Object> result = new AtomicReference<>();
        // x records the delivered value and v records "code message", so either outcome ends
        // await.
        b_2 callback = new b_2(0) {
            @Override
            public void x(Object value) {
                result.set(value);
            }

            @Override
            public void v(int code, String message) {
                result.set(code + " " + message);
            }
        };
        ApiHolder.getApiClient().bindDevice("glasses", "A1B2C3D4E5F6").T(new DeviceCallback(null, callback, 0));
        await(result);
        // The value passed to x must be all digits; on failure the assertion message shows what
        // arrived.
        assertTrue(String.valueOf(result.get()), String.valueOf(result.get()).matches("\\d+"));

        AtomicReference<String> expired = new AtomicReference<>();
        LiveEventBus.get(ApiCall.TOKEN_EXPIRED, String.class).observeForever(expired::set);
        // A token the server does not know: the bind is refused and the expiry event is posted
        // too.
        LoginManagerHolder.instance.d = "stale";
        // Cleared so await waits for this new answer rather than returning at once on the earlier
        // device id.
        result.set(null);
        ApiHolder.getApiClient().bindDevice("glasses", "A1B2C3D4E5F6").T(new DeviceCallback(null, callback, 0));
        await(result);
        await(expired);
        assertTrue(String.valueOf(result.get()), String.valueOf(result.get()).startsWith("1003 "));
        // substring(5) drops the four-digit code and its space, e.g. "1003 msg" gives "msg", which
        // must equal the text posted on TOKEN_EXPIRED.
        assertEquals(String.valueOf(result.get()).substring(5), expired.get());

        // With the server stopped the call cannot connect; the callback must report code -1 with
        // an empty message, giving "-1 ".
        server.stop();
        server = null;
        result.set(null);
        ApiHolder.getApiClient().unbindDevice("1").enqueue(new DeviceCallback(null, callback, 1));
        await(result);
        assertEquals("-1 ", result.get());
    }
}
