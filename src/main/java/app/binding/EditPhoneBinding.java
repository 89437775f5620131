package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import d1.a_2;

/**
 * The edit-phone screen: back button, country code (its "+code" text is the area code sent),
 * submit and send-code buttons, and the phone and verification-code inputs.
 */
public final class EditPhoneBinding implements a_2 {
    public final ConstraintLayout root;

    public final ImageView backButton;

    public final TextView countryCodeText;

    public final TextView submitButton;

    public final TextView sendCodeButton;

    public final EditText phoneInput;

    public final EditText codeInput;

    public EditPhoneBinding(ConstraintLayout root, ImageView backButton, TextView countryCodeText,
                            TextView submitButton, TextView sendCodeButton, EditText phoneInput, EditText codeInput) {
        this.root = root;
        this.backButton = backButton;
        this.countryCodeText = countryCodeText;
        this.submitButton = submitButton;
        this.sendCodeButton = sendCodeButton;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
    }

    @Override
    public View g() {
        return root;
    }
}
