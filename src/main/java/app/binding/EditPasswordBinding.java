/*
 * Holds the seven views of a change-password screen and returns root through g().
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import d1.a_2;

/**
 * Binding of the change-password screen: two visibility toggles, back button, submit and the old
 * (firstInput) and new (secondInput) password inputs.
 */
public final class EditPasswordBinding implements a_2 {
    public final ConstraintLayout root;

    /**
     * Both toggles are CheckBoxes whose checked state a caller reads; the binding keeps no link
     * between a toggle and its input.
     */
    public final CheckBox consNewPwd;

    public final CheckBox consOldPwd;

    public final ImageView btnOk;

    public final TextView tvForget;

    public final EditText firstInput;

    public final EditText secondInput;

    /**
     * Takes the new-password toggle before the old one, with no annotation or null check on any
     * argument; each reference is stored as passed.
     */
    public EditPasswordBinding(ConstraintLayout root, CheckBox consNewPwd, CheckBox consOldPwd, ImageView btnOk,
                               TextView tvForget, EditText firstInput, EditText secondInput) {
        this.root = root;
        this.consNewPwd = consNewPwd;
        this.consOldPwd = consOldPwd;
        this.btnOk = btnOk;
        this.tvForget = tvForget;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
    }

    @Override
    public final View g() {
        return root;
    }
}
