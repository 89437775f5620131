/*
 * Checks, with synchronous calls through the app's own Retrofit services, the error codes an
 * in-process Server returns for verification codes, accounts, passwords, tokens, device ownership,
 * reports and uploads. One server serves the whole class. Each test takes a fresh number from
 * newPhone() and signs it up, so the tests do not share accounts. The token in LoginManagerHolder
 * is the session every call sends. call() unwraps the CommonResponse body and code() its error
 * code, 0 meaning success.
 */
package app.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ys.yunfan.data.AddDeviceData;
import com.ys.yunfan.data.response.AIData;
import com.ys.yunfan.data.response.CommonResponse;
import com.ys.yunfan.data.response.DeviceData;
import com.ys.yunfan.data.response.DeviceInfo;
import com.ys.yunfan.data.response.DevicedataReportData;
import com.ys.yunfan.data.response.LoginResponse;
import com.ys.yunfan.data.response.UploadFileResponse;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Map;

import app.device.LoginManagerHolder;
import network.ApiCall;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import server.Server;
import util.DateUtil;

/** The rules the backend stand-in checks, through the app's own services. */
public class ServerRulesTest {
    static final String PW = "0123456789abcdef0123456789abcdef";
    static Server server;
    /**
     * Counter behind newPhone; static so numbers stay distinct across all tests on the shared
     * server.
     */
    static int accounts;

    @BeforeClass
    public static void startServer() throws IOException {
        server = Server.start(0);
        System.setProperty("app.base.url", "http://127.0.0.1:" + server.port() + "/");
        ApiHolder.reset();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        LoginManagerHolder.instance.d = null;
    }

    static CommonResponse<?> call(ApiCall<?> call) throws IOException {
        return (CommonResponse<?>) call.execute().body;
    }

    static int code(ApiCall<?> call) throws IOException {
        return call(call).getErrorCode();
    }

    static ApiService2 user() {
        return ApiHolder.getApiService();
    }

    static String newPhone() {
        // Pre-increment makes the first number 13800000001, the next 13800000002, and so on.
        return String.valueOf(13800000000L + ++accounts);
    }

    /** Registers the account and logs it in; the token goes where the app keeps it. */
    static String signUp(String account) throws IOException {
        assertEquals(0, code(user().sendVerifyCode("86", account, "1", "zh")));
        assertEquals(0, code(user().register("86", account, server.codeFor(account), PW)));
        LoginResponse login = (LoginResponse) call(user().login("1", "86", account, PW));
        // Replaces any earlier account's token, so from here calls act as the new account;
        // devicesBelongToOneAccount relies on this to switch owners.
        LoginManagerHolder.instance.d = login.getData().getToken();
        return login.getData().getToken();
    }

    @Test
    public void verificationCodeMustBeAskedRightAndFresh() throws IOException {
        // 2005 for the non-numeric phone "12ab".
        assertEquals(2005, code(user().sendVerifyCode("86", "12ab", "1", "zh")));
        String phone = newPhone();
        // 2004 for registering a phone that was never sent a code.
        assertEquals(2004, code(user().register("86", phone, "123456", PW)));
        assertEquals(0, code(user().sendVerifyCode("86", phone, "1", "zh")));
        // Picks a code that differs from the issued one, whatever it is, so 2009 is certain.
        String wrong = server.codeFor(phone).equals("000000") ? "000001" : "000000";
        assertEquals(2009, code(user().register("86", phone, wrong, PW)));
        // A negative lifetime makes the next code already expired, giving 2008; the 60 s lifetime
        // is restored before the sign-up.
        server.codeMillis = -1;
        assertEquals(0, code(user().sendVerifyCode("86", phone, "1", "zh")));
        assertEquals(2008, code(user().register("86", phone, server.codeFor(phone), PW)));
        server.codeMillis = 60_000;
        signUp(phone);
    }

    @Test
    public void accountTakenAndPasswords() throws IOException {
        String phone = newPhone();
        String token = signUp(phone);
        // Once the phone has an account, asking for a type 1 code and registering again both give
        // 2002.
        assertEquals(2002, code(user().sendVerifyCode("86", phone, "1", "zh")));
        assertEquals(2002, code(user().register("86", phone, "123456", PW)));
        // 2003 for a phone with no account, 2025 for a wrong password.
        assertEquals(2003, code(user().login("1", "86", newPhone(), PW)));
        assertEquals(2025, code(user().login("1", "86", phone, PW + "x")));
        // editPassword checks the current password: a wrong one gives 2038, and after the change
        // the old password fails login with 2025.
        assertEquals(2038, code(user().editPassword(PW + "x", PW + "y")));
        assertEquals(0, code(user().editPassword(PW, PW + "y")));
        assertEquals(2025, code(user().login("1", "86", phone, PW)));
        // Type 2 codes need an existing account: 2003 for an unknown phone, 0 for the registered
        // one.
        assertEquals(2003, code(user().sendVerifyCode("86", newPhone(), "2", "zh")));
        assertEquals(0, code(user().sendVerifyCode("86", phone, "2", "zh")));
        assertEquals(0, code(user().resetPassword("86", phone, server.codeFor(phone), PW, PW)));
        // The reset ends every login of the account.
        assertEquals(1003, code(user().getUserInfo(10001)));
        // Logging in with the reset password succeeds.
        assertEquals(0, code(user().login("1", "86", phone, PW)));
    }

    @Test
    public void tokenMissingUnknownStaleOrLoggedOut() throws IOException {
        String phone = newPhone();
        signUp(phone);
        // query needs a valid token: 0 while logged in, 1003 after logout, 1002 once no token is
        // sent.
        assertEquals(0, code(ApiHolder.getApiClient().query()));
        assertEquals(0, code(user().logout()));
        assertEquals(1003, code(ApiHolder.getApiClient().query()));
        LoginManagerHolder.instance.d = null;
        assertEquals(1002, code(ApiHolder.getApiClient().query()));
        // The AI request still answers 0 with no token set.
        assertEquals(0, code(ApiHolder.getRetrofit().create(api.AiApi.class).request("1")));
        // With a negative lifetime the login issues a token that is already expired; restoring 60
        // s afterwards does not renew it, so query gives 1003.
        server.tokenMillis = -1;
        LoginManagerHolder.instance.d = ((LoginResponse) call(user().login("1", "86", phone, PW))).getData().getToken();
        server.tokenMillis = 60_000;
        assertEquals(1003, code(ApiHolder.getApiClient().query()));
    }

    @Test
    public void devicesBelongToOneAccount() throws IOException {
        signUp(newPhone());
        ApiClient devices = ApiHolder.getApiClient();
        // 2005 for the malformed "12:34"; the twelve-character form is accepted and comes back
        // with colons, as the getMac check shows.
        assertEquals(2005, code(devices.bindDevice("glasses", "12:34")));
        String id = (String) call(devices.bindDevice("glasses", "A1B2C3D4E5F6")).getData();
        // After setNotDisturb the modes read "1"; the distance reads "30" without being set here,
        // and five guard-eye entries are listed.
        assertEquals(0, code(devices.setNotDisturb(id, "1", "22:00", "07:00")));
        DeviceInfo info = (DeviceInfo) call(devices.getDeviceInfo(id)).getData();
        assertEquals("A1:B2:C3:D4:E5:F6", info.getMac());
        assertEquals("1", info.getModes());
        assertEquals("30", info.getDistance());
        assertEquals(5, ((List<?>) call(devices.getGuardeyeInfo(id)).getData()).size());

        // Signing up a second account switches the token: binding the same MAC gives 3001, and
        // reading or changing the first account's device, or saving a dossier for it, gives 3002.
        signUp(newPhone());
        assertEquals(3001, code(devices.bindDevice("glasses", "A1B2C3D4E5F6")));
        assertEquals(3002, code(devices.getDeviceInfo(id)));
        assertEquals(3002, code(devices.updateDistance(id, "25")));
        assertEquals(3002, code(ApiHolder.getRetrofit().create(ApiClientHolder.class).saveDossier(Map.of("nickName", "x", "deviceId", id))));
    }

    @Test
    public void reportsAndRepliesComeFromTheAccountsData() throws IOException {
        signUp(newPhone());
        String id = (String) call(ApiHolder.getApiClient().bindDevice("glasses", "0A0B0C0D0E0F")).getData();
        ApiClientHolder dossiers = ApiHolder.getRetrofit().create(ApiClientHolder.class);
        // The myopia values 150 and 200 are saved so the AI reply below can quote them.
        String dossier = (String) call(dossiers.saveDossier(Map.of("nickName", "小明", "deviceId", id, "myopiaLeft", "150", "myopiaRight", "200"))).getData();
        // 3003 for dossier "999", which this account does not own.
        assertEquals(3003, code(dossiers.updateNickName("999", "x")));

        AddDeviceData hour = new AddDeviceData();
        hour.setDeviceId(id);
        // Record time in seconds, taken now, so the hour falls in today's range queried below.
        hour.setRecordTime(System.currentTimeMillis() / 1000);
        hour.setWearingDuration(60);
        hour.setTooCloseAlertCount(3);
        ApiService data = ApiHolder.getRetrofit().create(ApiService.class);
        assertEquals(0, code(data.uploadDeviceData(List.of(hour))));
        hour.setDeviceId("999");
        // The same hour under a device the account does not own gives 3002.
        assertEquals(3002, code(data.uploadDeviceData(List.of(hour))));
        String[] today = DateUtil.getTodayRange();
        DevicedataReportData report = (DevicedataReportData) call(data.updateEqSetting(id, "0", "0", today[0], today[1])).getData();
        // Today's report lists 24 distance-warning entries with score "88"; the preset query's
        // total of "3" equals the tooCloseAlertCount uploaded.
        assertEquals(24, report.getDistanceWarnlist().size());
        assertEquals("88", report.getScore());
        assertEquals("3", ((DeviceData) call(data.updateEqPreset(id, "0", "2", today[0], today[1])).getData()).getTotal());

        api.ApiService ai = ApiHolder.getAiService();
        // Asking for the myopia degree gets an answer quoting 左眼150 without ending the chat, while
        // a goodbye sets isExit.
        AIData.Message reply = ((AIData) call(ai.chat("我的近视度数是多少？", dossier)).getData()).getChoices()[0].getMessage();
        assertTrue(reply.getContent(), reply.getContent().contains("左眼150") && !reply.isExit());
        assertTrue(((AIData) call(ai.chat("好的，再见", dossier)).getData()).getChoices()[0].getMessage().isExit());
        assertEquals(4, ((List<?>) call(ai.requestIntro()).getData()).size());
    }

    @Test
    public void uploadedPictureIsServedBack() throws IOException {
        signUp(newPhone());
        // Bytes including 0, 13 and 10 show the body comes back byte for byte.
        byte[] bytes = {(byte) 0xff, (byte) 0xd8, 0, 13, 10, 1, 2, (byte) 0xd9};
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", "me.jpg", RequestBody.create(bytes, MediaType.parse("image/*")));
        String path = ((UploadFileResponse) call(user().uploadPicture(part))).getData().getPath();
        // The returned path is a full URL; reading it must give exactly the uploaded bytes.
        try (InputStream in = new URL(path).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }
}
