/*
 * Tests the register screen with no stored login. One test registers by phone with a code from the
 * in-process server and then logs in. Another checks, on the e-mail tab, the refusals of a bad
 * password, mismatched passwords and a wrong code. A third checks that a code request for an
 * existing account is refused. The phone form is extendedForm and the e-mail form is loginForm.
 * logsIn checks the outcome through the real login screen.
 */
package com.ys.yunfan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ys.yunfan.R;
import com.ys.yunfan.StartApp;

import app.device.LoginManagerHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Registering by phone or e-mail with a code from the server, and the refusals on the way. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest extends LoggedOutTestBase {
    /** Logs in through the Login screen (tab 0 phone, tab 1 e-mail); true when the login took. */
    static boolean logsIn(String account, String password, boolean email) throws Exception {
        // Builds a fresh LoginActivity and returns c after settle. button1 switches to the e-mail
        // tab before its fields are filled.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        if (email) {
            login.binding.button1.performClick();
            login.binding.input1.setText(account);
            login.binding.input2.setText(password);
        } else {
            login.binding.input4.setText(account);
            login.binding.input3.setText(password);
        }
        login.binding.agreement.setChecked(true);
        login.binding.label3.performClick();
        StartApp.settle();
        return LoginManagerHolder.instance.c;
    }

    @Test
    public void newPhoneAccountGetsACodeRegistersAndLogsIn() throws Exception {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        activity.extendedForm.phoneInput.setText("13900000002");
        activity.extendedForm.getCodeText.performClick();
        StartApp.settle();
        // The server records the code it sent, and codeFor is how the test learns it.
        String code = server.codeFor("13900000002");
        assertNotNull(code);
        // The resend timer runs: the send button is off and counts down.
        assertFalse(activity.extendedForm.getCodeText.isEnabled());
        // The label is matched by pattern because its number of seconds depends on when it is
        // read.
        assertTrue(activity.extendedForm.getCodeText.getText().toString().matches("\\d+秒后重新获取"));

        activity.extendedForm.codeInput.setText(code);
        activity.extendedForm.passwordInput.setText("pass1234");
        activity.extendedForm.confirmPasswordInput.setText("pass1234");
        // Submit is enabled once every field is filled, before the agreement is ticked.
        assertTrue(activity.binding.submitButton.isEnabled());
        activity.binding.agreement.setChecked(true);
        activity.binding.submitButton.performClick();
        StartApp.settle();
        // Success finishes the activity and shows a toast. logsIn then proves the new password
        // works.
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(2131755616), ShadowToast.getTextOfLatestToast());
        assertTrue(logsIn("13900000002", "pass1234", false));
    }

    @Test
    public void wrongCodeAndBadPasswordsAreRefusedOnTheEmailTab() throws Exception {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        activity.binding.secondTab.performClick();
        assertEquals(1, activity.binding.flipper.getDisplayedChild());
        activity.loginForm.emailInput.setText("new@example.com");
        activity.loginForm.getCodeText.performClick();
        StartApp.settle();
        String code = server.codeFor("new@example.com");
        activity.binding.agreement.setChecked(true);

        activity.loginForm.codeInput.setText(code);
        activity.loginForm.passwordInput.setText("abc_123");
        activity.loginForm.confirmPasswordInput.setText("abc_123");
        // This refusal and the next appear without settle, so they are shown before anything
        // reaches the server.
        activity.binding.submitButton.performClick();
        assertEquals(activity.getString(2131755398), activity.messageDialog.message);
        activity.loginForm.passwordInput.setText("abc123");
        activity.loginForm.confirmPasswordInput.setText("abc124");
        activity.binding.submitButton.performClick();
        assertEquals(activity.getString(2131755586), activity.messageDialog.message);

        activity.loginForm.confirmPasswordInput.setText("abc123");
        // Picks a six-digit code that always differs from the real one: 222222 if the real code is
        // 111111, otherwise 111111.
        activity.loginForm.codeInput.setText(code.equals("111111") ? "222222" : "111111");
        activity.binding.submitButton.performClick();
        StartApp.settle();
        assertEquals(activity.getString(R.string.em_code_error), activity.messageDialog.message);
        assertFalse(activity.isFinishing());
        // A failed login confirms that no account was created.
        assertFalse(logsIn("new@example.com", "abc123", true));
    }

    @Test
    public void existingAccountIsRefusedACode() throws Exception {
        // storeLogin followed by forgetLogin leaves the account on the server but no login in the
        // app.
        StartApp.storeLogin(server, "13900000003", "abc123");
        StartApp.forgetLogin();
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        activity.extendedForm.phoneInput.setText("13900000003");
        activity.extendedForm.getCodeText.performClick();
        StartApp.settle();
        assertEquals(activity.getString(R.string.reg_em_user_exist_error), activity.messageDialog.message);
        // The code button is enabled again after the refusal, so no countdown is running.
        assertTrue(activity.extendedForm.getCodeText.isEnabled());
    }
}
