/*
 * Drives the password-reset screen under Robolectric against the inherited in-process server. One
 * test resets an e-mail account's password with the code the server issued, then checks that the
 * old password is refused and the new one accepted. The other test enters a wrong code on the
 * phone form and checks that the error dialog shows, the screen stays open and the old password
 * still works. Each test stores a login and then forgets it, so the account exists on the server
 * while the screen opens logged out.
 */
package com.ys.yunfan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ys.yunfan.R;
import com.ys.yunfan.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A new password by phone or e-mail with a code from the server. */
@RunWith(RobolectricTestRunner.class)
public class RetrievePasswordActivityTest extends LoggedOutTestBase {
    @Test
    public void emailAccountGetsANewPasswordAndLogsInWithIt() throws Exception {
        // storeLogin gives the server an account with the old password, which the last assertions
        // rely on; forgetLogin drops the local login before the screen is built.
        StartApp.storeLogin(server, "old@example.com", "abc123");
        StartApp.forgetLogin();
        RetrievePasswordActivity activity = Robolectric.buildActivity(RetrievePasswordActivity.class).setup().get();
        activity.binding.confirmButton.performClick();
        // The phone form is the page shown first; the confirm button flips to child 1, the e-mail
        // page.
        assertEquals(1, activity.binding.flipper.getDisplayedChild());
        activity.emailForm.emailInput.setText("old@example.com");
        activity.emailForm.getCodeText.performClick();
        // settle lets the code request reach the server and its reply come back. The link then
        // turning disabled with a seconds countdown shows that the request went through.
        StartApp.settle();
        assertFalse(activity.emailForm.getCodeText.isEnabled());
        assertTrue(activity.emailForm.getCodeText.getText().toString().matches("\\d+秒后重新获取"));

        // codeFor reads the code the server issued for this address, so the test types the real
        // code without any mailbox.
        activity.emailForm.codeInput.setText(server.codeFor("old@example.com"));
        activity.emailForm.passwordInput.setText("xyz789");
        activity.emailForm.confirmPasswordInput.setText("xyz789");
        // The status text works as the submit control and is enabled once the code and both
        // matching passwords are filled in.
        assertTrue(activity.binding.statusText.isEnabled());
        activity.binding.statusText.performClick();
        StartApp.settle();
        assertEquals(activity.getString(2131755616), activity.messageDialog.message);
        // Confirming the success dialog is what finishes the screen.
        activity.messageDialog.listener.onConfirm();
        assertTrue(activity.isFinishing());
        assertFalse(RegisterActivityTest.logsIn("old@example.com", "abc123", true));
        assertTrue(RegisterActivityTest.logsIn("old@example.com", "xyz789", true));
    }

    @Test
    public void wrongCodeIsRefusedOnThePhoneTab() throws Exception {
        StartApp.storeLogin(server, "13900000004", "abc123");
        StartApp.forgetLogin();
        RetrievePasswordActivity activity = Robolectric.buildActivity(RetrievePasswordActivity.class).setup().get();
        activity.phoneForm.phoneInput.setText("13900000004");
        activity.phoneForm.getCodeText.performClick();
        StartApp.settle();
        String code = server.codeFor("13900000004");
        // Picks whichever of two values differs from the issued code, so the submitted code is
        // wrong whatever the server generated; for example, an issued 111111 leads to 222222 being
        // typed.
        activity.phoneForm.codeInput.setText(code.equals("111111") ? "222222" : "111111");
        activity.phoneForm.passwordInput.setText("xyz789");
        activity.phoneForm.confirmPasswordInput.setText("xyz789");
        activity.binding.statusText.performClick();
        StartApp.settle();
        assertEquals(activity.getString(R.string.em_code_error), activity.messageDialog.message);
        assertFalse(activity.isFinishing());
        assertTrue(RegisterActivityTest.logsIn("13900000004", "abc123", false));
    }
}
