/*
 * Handles taps on the password-change screen. Action 0 closes it, actions 1 and 2 clear nameInput
 * and emailInput, and any other action validates both fields and calls editPassword.
 */
package app.ui.listener;

import android.view.View;

import com.ttnet.org.chromium.base.k_2;
import com.ys.yunfan.ui.UpdatePasswordActivity;

public final class UpdatePasswordClickListener implements View.OnClickListener {
    // Selects which view of the screen this listener serves.
    public final int action;
    public final UpdatePasswordActivity activity;

    public UpdatePasswordClickListener(final UpdatePasswordActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        switch (this.action) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                this.activity.binding.nameInput.setText("");
                return;
            case 2:
                this.activity.binding.emailInput.setText("");
                return;
            default:
                // Both fields are read before validation, so the values checked are exactly the
                // ones sent.
                final CharSequence firstText = this.activity.binding.nameInput.getText();
                final CharSequence secondText = this.activity.binding.emailInput.getText();
                final String firstInput = firstText.toString();
                final String secondInput = secondText.toString();
                // Each value must be 6 to 16 ASCII letters or digits. The second is checked only
                // after the first passes, and both failures show the same message.
                if (!k_2.D(firstInput, "^[0-9a-zA-Z]{6,16}$")) {
                    this.activity.showMessage(false, this.activity.getString(2131755398), null);
                    return;
                }
                if (!k_2.D(secondInput, "^[0-9a-zA-Z]{6,16}$")) {
                    this.activity.showMessage(false, this.activity.getString(2131755398), null);
                    return;
                }
                this.activity.showLoading();
                // editPassword receives nameInput's value first and emailInput's value second.
                // DispatchCallback(14, activity) receives the result.
                this.activity.viewModel.editPassword(firstInput, secondInput, new DispatchCallback(14, this.activity));
        }
    }
}
