/*
 * Toggle listener that switches a login form password field between shown and hidden text: mode 0
 * controls input3, and every other mode controls input2.
 */
package app.ui.listener;

import android.widget.CompoundButton;
import android.widget.EditText;

import app.binding.LoginFormBinding;
import com.ys.yunfan.ui.LoginActivity;

public final class PasswordVisibilityListener2 implements CompoundButton.OnCheckedChangeListener {

    public final int mode;
    public final LoginActivity activity;

    public PasswordVisibilityListener2(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        LoginActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                // only react to user taps; 145 shows the password, 129 hides it
                if (button.isPressed()) {
                    if (checked) {
                        ((LoginFormBinding) activity.binding).input3.setInputType(145);
                    } else {
                        ((LoginFormBinding) activity.binding).input3.setInputType(129);
                    }
                    // Moves the cursor to the end of the existing text, so typing continues after
                    // it once the input type has changed.
                    EditText passwordEdit = ((LoginFormBinding) activity.binding).input3;
                    passwordEdit.setSelection(passwordEdit.getText().length());
                }
                return;
            default:
                // Same steps as mode 0, applied to input2; a state change with no press leaves the
                // field as it is.
                if (button.isPressed()) {
                    if (checked) {
                        ((LoginFormBinding) activity.binding).input2.setInputType(145);
                    } else {
                        ((LoginFormBinding) activity.binding).input2.setInputType(129);
                    }
                    EditText secondPasswordEdit = ((LoginFormBinding) activity.binding).input2;
                    secondPasswordEdit.setSelection(secondPasswordEdit.getText().length());
                }
        }
    }
}
