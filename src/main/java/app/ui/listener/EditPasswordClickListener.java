/*
 * Handles the change-password buttons. Action 0 closes the screen. Any other action reads both
 * inputs and checks each against the same pattern; it then shows an error or passes both to the
 * view model, whose result goes to DispatchCallback 7.
 */
package app.ui.listener;

import android.view.View;

import com.ys.yunfan.ui.EditPasswordActivity;

/**
 * Clicks on the change-password screen: action 0 closes it, any other action submits.
 */
public final class EditPasswordClickListener implements View.OnClickListener {
    public final EditPasswordActivity activity;
    public final int action;

    public EditPasswordClickListener(EditPasswordActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        EditPasswordActivity activity = this.activity;
        if (this.action == 0) {
            activity.finish();
            return;
        }
        // String.valueOf turns a null Editable into the text "null" instead of throwing, and that
        // text fails the pattern below.
        String oldPassword = String.valueOf(activity.binding.firstInput.getText());
        String newPassword = String.valueOf(activity.binding.secondInput.getText());
        // Both passwords must be 6 to 16 ASCII letters or digits.
        if (!com.ttnet.org.chromium.base.k_2.D(oldPassword, "^[0-9a-zA-Z]{6,16}$")
                || !com.ttnet.org.chromium.base.k_2.D(newPassword, "^[0-9a-zA-Z]{6,16}$")) {
            activity.showMessage(false, activity.getString(2131755398), null);
            return;
        }
        activity.viewModel.editPassword(oldPassword, newPassword, new DispatchCallback(7, activity));
    }
}
