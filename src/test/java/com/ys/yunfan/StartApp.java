package com.ys.yunfan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.time.Duration;

import app.api.ApiHolder;
import app.device.LoginManagerHolder;
import app.device2.LoginCallback;
import app.work.PreferenceStore;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.ys.yunfan.ui.HomeActivity;
import com.ys.yunfan.ui.SplashActivity;
import network.ApiCall;
import network.ApiResponse;
import network.OnEventListener;
import okhttp3.OkHttpClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import server.Server;

/**
 * Starts the app as a phone would: the launcher activity of the manifest, through App, with the
 * backend stand-in running in-process, and prints each screen it reaches. A first start shows the
 * consent panel, taps agree (unless -Dstart.agree=false) and goes on; -Dstart.login=true first
 * stores a valid login (registered and logged in against the server), so the start goes to Home.
 * Run: mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class StartApp {
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "abc123";

    @Test
    public void start() throws Exception {
        Server server = startServer();
        try {
            if (Boolean.getBoolean("start.login")) {
                storeLogin(server, PHONE, PASSWORD);
                System.out.println("(stored login of " + PHONE + " from an earlier session)");
            }
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity activity = open(launch);
            if (activity.findViewById(R.id.choose_layout).getVisibility() == View.VISIBLE
                    && Boolean.parseBoolean(System.getProperty("start.agree", "true"))) {
                TextView agree = activity.findViewById(R.id.action_button);
                System.out.println(">> tap \"" + agree.getText() + "\"");
                agree.performClick();
                settle();
                print(activity);
            }
            for (int i = 0; i < 5; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
                settle();
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next == null) {
                    break;
                }
                activity = open(next);
                allowAsked(last);
            }
        } finally {
            server.stop();
        }
    }

    /** Starts the backend stand-in on a free port and points the app at it. */
    public static Server startServer() throws Exception {
        Server server = Server.start(0);
        System.setProperty("app.base.url", "http://127.0.0.1:" + server.port() + "/");
        ApiHolder.reset();
        return server;
    }

    /**
     * Registers the account and logs in as LoginActivity does (hashed password, LoginCallback
     * keeps token and user in the preferences), then forgets the in-memory login as a new process
     * would; the consent was given in that earlier session.
     */
    public static void storeLogin(Server server, String phone, String password) throws Exception {
        String hashed = com.bytedance.common.wschannel.utils.a_2.n(password);
        ApiHolder.getApiService().sendVerifyCode("86", phone, "1", "zh").execute();
        ApiHolder.getApiService().register("86", phone, server.codeFor(phone), hashed).execute();
        ApiResponse response = ApiHolder.getApiService().login("1", "86", phone, hashed).execute();
        new LoginCallback(new OnEventListener() {
            @Override
            public void onResponse(ApiCall apiCall, ApiResponse apiResponse) {
            }

            @Override
            public void onFailure(ApiCall apiCall, Throwable throwable) {
            }
        }, 2).onResponse(null, response);
        PreferenceStore.getInstance().putBoolean("is_agree_policy", true);
        forgetLogin();
    }

    /** The login state a new process starts with. */
    public static void forgetLogin() {
        LoginManagerHolder.instance.b = null;
        LoginManagerHolder.instance.c = false;
        LoginManagerHolder.instance.d = null;
    }

    /** Disconnects the device left in use: the Bluetooth controller outlives the test, as the app process would. */
    public static void disconnectDevice() {
        if (RCSPController.getInstance().getUsingDevice() != null) {
            RCSPController.getInstance().disconnectDevice(RCSPController.getInstance().getUsingDevice());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Empties the preferences (they outlive one Robolectric test in the static store). */
    public static void clearPreferences() {
        ((SharedPreferences) PreferenceStore.getInstance().preferences).edit().clear().commit();
    }

    /** Lets the server calls in flight end and their callbacks run on the main looper. */
    public static void settle() throws InterruptedException {
        // Every client built from the app's builder shares its dispatcher.
        OkHttpClient client = new OkHttpClient(ApiHolder.clientBuilder);
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (client.dispatcher().runningCallsCount() == 0 && client.dispatcher().queuedCallsCount() == 0) {
                break;
            }
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * With a stored login, starts the app as the launcher does: the splash checks the login with
     * the server and, after its delay, opens Home.
     */
    public static ActivityController<HomeActivity> startHome() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        settle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, next).setup();
        settle();
        allowAsked(home);
        return home;
    }

    static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";

    /** Answers the system's permission request as the user does, and tells which permissions it asked for. */
    public static String answerPermissions(Activity activity, boolean allow) throws Exception {
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(REQUEST_PERMISSIONS, ask.getAction());
        String[] names = ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        java.util.Arrays.fill(results, allow ? 0 : -1);
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        }
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        settle();
        return java.util.Arrays.toString(names);
    }

    /**
     * When the activity asks for permissions, the user allows them: the system's prompt covers
     * the activity, which resumes once it is answered.
     */
    public static void allowAsked(ActivityController<? extends Activity> controller) throws Exception {
        Intent ask = shadowOf(controller.get()).peekNextStartedActivity();
        if (ask != null && REQUEST_PERMISSIONS.equals(ask.getAction())) {
            controller.pause();
            System.out.println(">> allow " + answerPermissions(controller.get(), true));
            controller.resume();
            settle();
        }
    }

    static ActivityController<? extends Activity> last;

    /** Opens the activity of the intent as the system does and prints its screen. */
    public static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        last = Robolectric.buildActivity(type, intent).setup();
        Activity activity = last.get();
        settle();
        print(activity);
        return activity;
    }

    /** Prints the visible texts and controls of the activity and of the dialogs it shows. */
    public static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finishing)" : "") + " ==");
        walk(activity.getWindow().getDecorView(), "  ");
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                Dialog dialog = fragment instanceof DialogFragment ? ((DialogFragment) fragment).getDialog() : null;
                if (dialog != null && dialog.isShowing()) {
                    System.out.println("  -- dialog " + fragment.getClass().getSimpleName() + " --");
                    walk(dialog.getWindow().getDecorView(), "    ");
                }
            }
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            System.out.println("  toast \"" + toast + "\"");
        }
    }

    static void walk(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE || (view.getWidth() > 0 && !view.getGlobalVisibleRect(new Rect()))) {
            return;
        }
        String line = null;
        if (view instanceof EditText) {
            EditText edit = (EditText) view;
            line = "input \"" + edit.getText() + "\"" + (edit.getHint() != null ? " hint \"" + edit.getHint() + "\"" : "");
        } else if (view instanceof CompoundButton) {
            line = "check [" + (((CompoundButton) view).isChecked() ? "x" : " ") + "] \"" + ((TextView) view).getText() + "\"";
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line = (view.hasOnClickListeners() ? "button \"" : "text \"") + ((TextView) view).getText() + "\"";
        } else if (view instanceof ImageView) {
            line = view.hasOnClickListeners() ? "image button" : "image";
        } else if (view instanceof ViewGroup && view.hasOnClickListeners()) {
            line = "button \"" + texts(view).trim() + "\"";
        }
        if (line != null) {
            String id = view.getId() != View.NO_ID && view.getId() >>> 24 == 0x7f ? " (" + view.getResources().getResourceEntryName(view.getId()) + ")" : "";
            System.out.println(indent + line.replace("\n", "\\n") + id);
        }
        if (view instanceof ViewGroup && !view.hasOnClickListeners()) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                walk(group.getChildAt(i), indent);
            }
        }
    }

    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
