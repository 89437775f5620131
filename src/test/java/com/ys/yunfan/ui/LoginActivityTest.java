/*
 * Tests the login screen with no stored login, using the in-process server set up by
 * LoggedOutTestBase. Accounts are created on the server with register. After each action that
 * reaches the server or posts work, the test calls StartApp.settle. Results are checked through
 * dialogs found by tag, stored preferences, the holder's c flag and the next started activity.
 * Both tabs submit through label3, which stays disabled until the account and the password are
 * both filled.
 */
package com.ys.yunfan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ys.yunfan.R;
import com.ys.yunfan.StartApp;

import java.security.Permission;

import app.device.LoginManagerHolder;
import app.ui.dialog.ConfirmDialogFragment;
import app.ui.dialog.CountryCodeDialog;
import app.ui.dialog.MessageDialog;
import app.work.PreferenceStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Password login on both tabs, the country code, the agreement, WeChat without the app, and back twice. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends LoggedOutTestBase {
    /** Registers the account on the server only: a new process with no stored login. */
    void register(String account, String password) throws Exception {
        // Preferences are cleared after storing, so only the server keeps the account.
        StartApp.storeLogin(server, account, password);
        StartApp.clearPreferences();
    }

    LoginActivity start() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StartApp.settle();
        return activity;
    }

    ConfirmDialogFragment message(LoginActivity activity) {
        // Dialogs are found by the activity's tag plus a suffix. A fragment of another type under
        // that tag counts as none.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(activity.tag + "_msg");
        return fragment instanceof ConfirmDialogFragment ? (ConfirmDialogFragment) fragment : null;
    }

    boolean loading(LoginActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(activity.tag + "_loading");
        // isAdded is checked, so only an attached loading dialog counts.
        return fragment instanceof MessageDialog && ((MessageDialog) fragment).isAdded();
    }

    String stored(String key) {
        return ((SharedPreferences) PreferenceStore.getInstance().preferences).getString(key, null);
    }

    @Test
    public void phoneLoginWithCountryCodeOpensHome() throws Exception {
        register("13800000011", "abc123");
        LoginActivity activity = start();
        activity.binding.label1.performClick();
        StartApp.settle();
        CountryCodeDialog dialog = activity.loginStore;
        // The country list is laid out by hand so its rows exist. Child 1 is the second row, whose
        // code then shows as +852.
        RecyclerView list = dialog.getDialog().findViewById(2131231375);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(1).performClick();
        StartApp.settle();
        assertEquals("+852", activity.binding.label1.getText().toString());
        activity.binding.input4.setText("13800000011");
        assertFalse(activity.binding.label3.isEnabled());
        activity.binding.input3.setText("abc123");
        assertTrue(activity.binding.label3.isEnabled());
        activity.binding.agreement.setChecked(true);
        activity.binding.label3.performClick();
        StartApp.settle();
        // A good login sets c, stores a non-empty token and user info containing the account,
        // starts HomeActivity and finishes.
        assertTrue(LoginManagerHolder.instance.c);
        assertTrue(stored("user_token").length() > 0);
        assertTrue(stored("user_info").contains("13800000011"));
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emailLoginNeedsTheAgreementAndShowsAWrongPassword() throws Exception {
        register("second@example.com", "pass456");
        LoginActivity activity = start();
        activity.binding.button1.performClick();
        assertEquals(1, activity.binding.flipper.getDisplayedChild());
        activity.binding.input1.setText("second@example.com");
        assertFalse(activity.binding.label3.isEnabled());
        activity.binding.input2.setText("wrong99");
        assertTrue(activity.binding.label3.isEnabled());
        // Without the agreement ticked, submit only shows a toast and no loading dialog appears.
        activity.binding.label3.performClick();
        StartApp.settle();
        assertEquals(activity.getString(2131755048), ShadowToast.getTextOfLatestToast());
        assertFalse(loading(activity));
        activity.binding.agreement.setChecked(true);
        activity.binding.label3.performClick();
        StartApp.settle();
        // Once the agreement is ticked, the wrong password comes back as a message dialog with the
        // failed icon. The loading dialog is gone and no screen is started.
        assertEquals("密码错误", message(activity).message);
        assertEquals(R.drawable.icon_failed, message(activity).iconResId);
        assertFalse(loading(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The same activity retries with the right password and then opens home.
        activity.binding.input2.setText("pass456");
        activity.binding.label3.performClick();
        StartApp.settle();
        assertTrue(stored("user_info").contains("second@example.com"));
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weChatWithoutTheAppShowsItsMessage() throws Exception {
        LoginActivity activity = start();
        activity.binding.agreement.setChecked(true);
        // With the agreement ticked, icon3 starts the third-party app login. Since that app is not
        // installed, a message dialog appears and c stays false.
        activity.binding.icon3.performClick();
        StartApp.settle();
        assertEquals("未安装微信客户端", message(activity).message);
        assertFalse(loading(activity));
        assertFalse(LoginManagerHolder.instance.c);
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws Exception {
        LoginActivity activity = start();
        activity.onBackPressed();
        StartApp.settle();
        assertEquals(activity.getString(2131755424), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The second back within two seconds calls System.exit(0). A temporary SecurityManager
        // turns that call into a SecurityException carrying the status, so the JVM keeps running
        // and the status can be checked.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Every other permission check passes, so only exit is blocked. The old manager is
            // restored in finally even if no exception is thrown.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        String exit = null;
        try {
            activity.onBackPressed();
        } catch (SecurityException e) {
            exit = e.getMessage();
        } finally {
            System.setSecurityManager(previous);
        }
        assertEquals("exit 0", exit);
        // isFinishing is already true after the thrown exit, so finish ran before exit was called.
        assertTrue(activity.isFinishing());
    }
}
