/*
 * Holds the seven views of a change-phone screen and returns root through g().
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import d1.a_2;

/**
 * Binding of the change-phone screen: back button, country code, submit, send-code button and the
 * phone and code inputs.
 */
public final class EditPhoneBinding implements a_2 {
    public final ConstraintLayout root;

    public final ImageView btnOk;

    /**
     * countryCodeText, consCode and btnGetCode share the TextView type, so only constructor order
     * keeps them apart.
     */
    public final TextView countryCodeText;

    public final TextView consCode;

    public final TextView btnGetCode;

    public final EditText phoneInput;

    public final EditText codeInput;

    /**
     * Stores each argument as passed, with no annotation or null check.
     */
    public EditPhoneBinding(ConstraintLayout root, ImageView btnOk, TextView countryCodeText, TextView consCode,
                            TextView btnGetCode, EditText phoneInput, EditText codeInput) {
        this.root = root;
        this.btnOk = btnOk;
        this.countryCodeText = countryCodeText;
        this.consCode = consCode;
        this.btnGetCode = btnGetCode;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
    }

    @Override
    public final View g() {
        return root;
    }
}
