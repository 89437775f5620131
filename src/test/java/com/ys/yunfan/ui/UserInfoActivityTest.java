/*
 * Exercises the profile screen and the screens it opens: e-mail, phone and password change,
 * account deletion, logout, the expired-token dialog and the more-settings pages. All of them run
 * against a fresh in-process server, logged in as PHONE. setUp starts the server, clears
 * preferences, stores the login and copies the stored token and user info onto the login holder;
 * tearDown stops the server and forgets the login. The helpers start an activity and settle its
 * requests, tap the confirm button of the dialog fragment that is showing, read the class of the
 * next started activity, and fetch the user record straight from the server, so each change is
 * checked both on screen and where it was stored.
 */
package com.ys.yunfan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.ys.yunfan.StartApp;
import com.ys.yunfan.data.response.UserInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.api.ApiHolder;
import app.device.LoginManagerHolder;
import app.ui.dialog.PhotoPermissionListener;
import app.work.PreferenceStore;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.Server;

/** The profile and account screens against the in-process server, logged in as PHONE. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    static final String PHONE = "13700000003";
    static final String PASSWORD = "abc123";
    Server server;

    @Before
    public void setUp() throws Exception {
        server = StartApp.startServer();
        StartApp.clearPreferences();
        StartApp.storeLogin(server, PHONE, PASSWORD);
        // logged in as SplashActivity leaves it after reading the stored login
        LoginManagerHolder.instance.d = PreferenceStore.getInstance().getString("user_token");
        LoginManagerHolder.instance.b = new Gson().fromJson(PreferenceStore.getInstance().getString("user_info"), UserInfo.class);
        LoginManagerHolder.instance.c = true;
        // The expiry dialog's static flag is reset so that a dialog raised in an earlier test does
        // not look open in this one.
        app.session.TokenExpiredDialogUtil.showing = false;
    }

    @After
    public void tearDown() {
        server.stop();
        StartApp.forgetLogin();
    }

    static <T extends Activity> T start(Class<T> type) throws Exception {
        T activity = Robolectric.buildActivity(type).setup().get();
        // settle lets the requests the screen makes on creation complete before the test looks at
        // its views.
        StartApp.settle();
        return activity;
    }

    /** Taps the confirm button of the dialog fragment on top. */
    static void confirm(FragmentActivity activity) throws Exception {
        // The loop keeps overwriting top, so when two dialogs are showing the one added last to
        // the fragment manager is the one tapped.
        DialogFragment top = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null && ((DialogFragment) fragment).getDialog().isShowing()) {
                top = (DialogFragment) fragment;
            }
        }
        assertNotNull("a dialog is showing", top);
        // Every dialog this helper confirms uses the same button id; the settle afterwards lets
        // the request the button starts reach the server and return.
        top.getDialog().findViewById(2131231676).performClick();
        StartApp.settle();
    }

    static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started. Each call removes the intent it reads, so
        // consecutive calls see consecutive starts.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    UserInfo serverUser() throws Exception {
        // The request goes straight to the server for the current uid, bypassing every screen, so
        // the tests compare what the app shows with what the server actually stored.
        return ((com.ys.yunfan.data.response.UserInfoResponse) ApiHolder.getApiService()
                .getUserInfo(LoginManagerHolder.instance.f().getUid()).execute().body).getData().getUserInfo();
    }

    @Test
    public void minePageOpensTheProfile() throws Exception {
        // A bare FragmentActivity hosts the profile fragment, so its clicks are checked without
        // building Home. commitNow attaches the fragment synchronously, which makes its binding
        // exist before the clicks.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        app.device.report.ProfileFragment mine = new app.device.report.ProfileFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        // Both the avatar and the card lead to the profile screen.
        mine.binding.avatar.performClick();
        assertEquals(UserInfoActivity.class.getName(), next(host));
        mine.binding.card.performClick();
        assertEquals(UserInfoActivity.class.getName(), next(host));
    }

    @Test
    public void profileShowsUserAndOpensTheChangeScreens() throws Exception {
        UserInfoActivity activity = start(UserInfoActivity.class);
        // label3 shows the nickname held for the logged-in user.
        assertEquals(LoginManagerHolder.instance.f().getNickName(), activity.binding.label3.getText().toString());
        activity.binding.row1.performClick();
        assertEquals(UpdateEmailActivity.class.getName(), next(activity));
        activity.binding.row4.performClick();
        assertEquals(UpdatePhoneActivity.class.getName(), next(activity));
        activity.binding.row3.performClick();
        assertEquals(UpdatePasswordActivity.class.getName(), next(activity));
    }

    @Test
    public void avatarUploadedAndShown() throws Exception {
        UserInfoActivity activity = start(UserInfoActivity.class);
        activity.binding.avatar.performClick();
        StartApp.settle();
        // Tapping the avatar opens the photo chooser dialog held in emailHolder.
        assertTrue(activity.emailHolder.getDialog().isShowing());
        // A real 8×8 PNG is written to the cache dir, so the upload sends an actual image file.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Drawable before = activity.binding.avatar.getDrawable();
        LocalMedia media = new LocalMedia();
        media.setRealPath(image.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // the gallery's result, as PictureSelector hands it back
        new PhotoPermissionListener(activity.emailHolder).onResult(picked);
        StartApp.settle();
        // After the upload, the user held by the app and the server's record carry the same .png
        // url.
        String url = LoginManagerHolder.instance.f().getIconUrl();
        assertTrue(url, url != null && url.endsWith(".png"));
        assertEquals(url, serverUser().getIconUrl());
        // Glide fetches the uploaded picture from the server and shows it
        for (int i = 0; i < 300 && (activity.binding.avatar.getDrawable() == before || activity.binding.avatar.getDrawable() == null); i++) {
            Thread.sleep(10);
            StartApp.settle();
        }
        assertTrue(activity.binding.avatar.getDrawable() instanceof BitmapDrawable);
        assertTrue(activity.binding.avatar.getDrawable() != before);
    }

    @Test
    public void nicknameChanged() throws Exception {
        UserInfoActivity activity = start(UserInfoActivity.class);
        activity.binding.row2.performClick();
        StartApp.settle();
        ((EditText) activity.nicknameHolder.getDialog().findViewById(2131231668)).setText("小明");
        confirm(activity);
        assertEquals("小明", activity.binding.label3.getText().toString());
        assertEquals("小明", serverUser().getNickName());
    }

    @Test
    public void emailChanged() throws Exception {
        UpdateEmailActivity activity = start(UpdateEmailActivity.class);
        activity.binding.nameInput.setText("new@example.com");
        activity.binding.subtitleText.performClick();
        StartApp.settle();
        // nameInput takes the new address and subtitleText requests the code; the control turning
        // disabled shows that the request went out.
        assertFalse(activity.binding.subtitleText.isEnabled());
        // The issued code goes into emailInput, and titleText submits the change.
        activity.binding.emailInput.setText(server.codeFor("new@example.com"));
        activity.binding.titleText.performClick();
        StartApp.settle();
        assertEquals("new@example.com", LoginManagerHolder.instance.f().getEmail());
        assertEquals("new@example.com", serverUser().getEmail());
    }

    @Test
    public void phoneChanged() throws Exception {
        UpdatePhoneActivity activity = start(UpdatePhoneActivity.class);
        activity.binding.queryInput.setText("13700000004");
        activity.binding.subtitleText.performClick();
        StartApp.settle();
        activity.binding.filterInput.setText(server.codeFor("13700000004"));
        activity.binding.titleText.performClick();
        StartApp.settle();
        // The server already holds the new number before the success dialog is confirmed;
        // confirming it closes the screen.
        assertEquals("13700000004", serverUser().getUserName());
        confirm(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void passwordChangedThenLoggedOut() throws Exception {
        UpdatePasswordActivity activity = start(UpdatePasswordActivity.class);
        // Old password first, then new password, then submit. Confirming the result dialog ends
        // the login and closes the screen.
        activity.binding.nameInput.setText(PASSWORD);
        activity.binding.emailInput.setText("xyz789");
        activity.binding.captionText.performClick();
        StartApp.settle();
        confirm(activity);
        assertFalse(LoginManagerHolder.instance.c);
        assertTrue(activity.isFinishing());
        // The login call sends the password as a digest, so error code 0 shows that the server now
        // accepts the new password.
        String digest = com.bytedance.common.wschannel.utils.a_2.n("xyz789");
        assertEquals(0, ((com.ys.yunfan.data.response.LoginResponse) ApiHolder.getApiService().login("1", "86", PHONE, digest).execute().body).getErrorCode());
    }

    @Test
    public void accountDeletedOnConfirm() throws Exception {
        UserInfoActivity activity = start(UserInfoActivity.class);
        // Row 5 opens the delete confirmation. The first confirm deletes the account, and the
        // second confirms the dialog that follows it and leads to Login.
        activity.binding.row5.performClick();
        StartApp.settle();
        confirm(activity);
        assertFalse(LoginManagerHolder.instance.c);
        confirm(activity);
        assertEquals(LoginActivity.class.getName(), next(activity));
        String digest = com.bytedance.common.wschannel.utils.a_2.n(PASSWORD);
        // A non-zero error code shows that the old credentials no longer log in after the
        // deletion.
        assertTrue(((com.ys.yunfan.data.response.LoginResponse) ApiHolder.getApiService().login("1", "86", PHONE, digest).execute().body).getErrorCode() != 0);
    }

    @Test
    public void logoutOnConfirm() throws Exception {
        UserInfoActivity activity = start(UserInfoActivity.class);
        // The token and uid are saved before logout, so the ended session can still be queried
        // afterwards.
        String token = (String) LoginManagerHolder.instance.d;
        int uid = LoginManagerHolder.instance.f().getUid();
        activity.binding.label2.performClick();
        StartApp.settle();
        // a second tap while the dialog is open leaves it as it is
        activity.binding.label2.performClick();
        StartApp.settle();
        confirm(activity);
        assertFalse(LoginManagerHolder.instance.c);
        assertEquals(LoginActivity.class.getName(), next(activity));
        // the server's session of that token has ended
        LoginManagerHolder.instance.d = token;
        // The request carries the restored token, so the server's answer is about that token's
        // session and not about a new login.
        assertEquals(1003, ((com.ys.yunfan.data.response.UserInfoResponse) ApiHolder.getApiService()
                .getUserInfo(uid).execute().body).getErrorCode());
    }

    @Test
    public void staleTokenShowsExpiryDialogLeadingToLogin() throws Exception {
        // after a logout the stored token is empty: the start's login check is refused, and the
        // dialog opens over the splash, which then finishes under it
        PreferenceStore.getInstance().putString("user_token", "");
        org.robolectric.android.controller.ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        StartApp.settle();
        assertTrue(app.session.TokenExpiredDialogUtil.showing);
        // Advancing the clock by a second runs the splash's delayed step, which finishes the
        // splash under the dialog. next() then takes the intent that step started, so it does not
        // linger.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(splash.get().isFinishing());
        next(splash.get());
        splash.pause().stop().destroy();
        // later in that run the server refuses the token of a nickname change
        UserInfoActivity activity = start(UserInfoActivity.class);
        // The token is changed only after the screen has loaded, so it is the nickname request
        // alone that the server refuses.
        LoginManagerHolder.instance.d = "stale";
        activity.binding.row2.performClick();
        StartApp.settle();
        ((EditText) activity.nicknameHolder.getDialog().findViewById(2131231668)).setText("小红");
        confirm(activity);
        StartApp.settle();
        // The refusal opens the expiry dialog, and confirming it leads to Login.
        assertTrue(app.session.TokenExpiredDialogUtil.showing);
        confirm(activity);
        assertEquals(LoginActivity.class.getName(), next(activity));
    }

    @Test
    public void moreSettingsOpensEqAndFirmware() throws Exception {
        MoreSettingActivity activity = start(MoreSettingActivity.class);
        ((app.binding.DualShapeBinding) activity.binding).row1.performClick();
        String eq = next(activity);
        ((app.binding.DualShapeBinding) activity.binding).row2.performClick();
        String firmware = next(activity);
        assertEquals(EqSettingsActivity.class.getName(), eq);
        assertEquals(FirmwareUpgradeActivity.class.getName(), firmware);
        // Starting both target screens checks that each one can be created and set up.
        start(EqSettingsActivity.class);
        start(FirmwareUpgradeActivity.class);
    }
}
