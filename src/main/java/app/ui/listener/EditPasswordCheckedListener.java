package app.ui.listener;

import android.widget.CompoundButton;
import android.widget.EditText;

import com.ys.yunfan.ui.EditPasswordActivity;

/**
 * Password visibility on the change-password screen: mode 0 toggles the old password, any other
 * mode the new one.
 */
public final class EditPasswordCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final EditPasswordActivity activity;
    public final int mode;

    public EditPasswordCheckedListener(EditPasswordActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // Only taps count: 145 shows the password, 129 hides it.
        if (button.isPressed()) {
            EditText input = this.mode == 0 ? this.activity.binding.firstInput : this.activity.binding.secondInput;
            input.setInputType(checked ? 145 : 129);
            input.setSelection(input.getText().length());
        }
    }
}
