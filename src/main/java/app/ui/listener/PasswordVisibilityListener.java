package app.ui.listener;

import android.widget.CompoundButton;
import android.widget.EditText;

/**
 * Shows or hides the password in the given field when its toggle is tapped.
 */
public final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {

    public final EditText input;
    public final int mode;

    public PasswordVisibilityListener(EditText input, int mode) {
        this.input = input;
        this.mode = mode;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // Only taps count: 145 shows the password, 129 hides it.
        if (button.isPressed()) {
            this.input.setInputType(checked ? 145 : 129);
            this.input.setSelection(this.input.getText().length());
        }
    }
}
