/*
 * Shows or hides a typed password when a visibility toggle changes. Action 0 controls nameInput,
 * and any other action controls emailInput. Each branch switches the field's input type and then
 * moves the cursor to the end of its text.
 */
package app.ui.listener;

import android.widget.CompoundButton;
import android.widget.EditText;

import com.ys.yunfan.ui.UpdatePasswordActivity;

public final class UpdatePasswordCheckListener implements CompoundButton.OnCheckedChangeListener {
    // Selects which password field this listener toggles.
    public final int action;
    public final UpdatePasswordActivity activity;

    public UpdatePasswordCheckListener(final UpdatePasswordActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        switch (this.action) {
            case 0:
                // This reacts only while the button is being pressed, so a checked state set from
                // code leaves the field's input type unchanged.
                if (buttonView.isPressed()) {
                    // 145: visible password text, 129: hidden password text
                    if (isChecked) {
                        this.activity.binding.nameInput.setInputType(145);
                    }
                    else {
                        this.activity.binding.nameInput.setInputType(129);
                    }
                    final EditText editText = this.activity.binding.nameInput;
                    // Changing the input type can reset the cursor, so it is put back at the end
                    // and typing continues after the existing text.
                    editText.setSelection(editText.getText().length());
                }
                return;
            default:
                // This has the same pressed-only rule and the same visible/hidden input types,
                // applied to emailInput.
                if (buttonView.isPressed()) {
                    if (isChecked) {
                        this.activity.binding.emailInput.setInputType(145);
                    }
                    else {
                        this.activity.binding.emailInput.setInputType(129);
                    }
                    final EditText editText2 = this.activity.binding.emailInput;
                    editText2.setSelection(editText2.getText().length());
                }
        }
    }
}
