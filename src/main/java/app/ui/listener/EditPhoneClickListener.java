/*
 * Handles clicks on the phone-change screen, with the action code choosing the behaviour. Code 0
 * closes the activity, 1 validates the inputs and submits the phone change, 2 validates the phone
 * and requests a verification code, and any other value opens the country-code dialog. Inputs are
 * read as strings from the activity's binding and checked through k_2 before any view-model call.
 */
package app.ui.listener;

import android.view.View;

import app.binding.EditPhoneBinding;
import app.bridge.MultiTypeHandler;
import app.device.MultiCallback;
import app.ui.dialog.CountryCodeDialog;
import com.ys.yunfan.R;
import com.ys.yunfan.ui.EditPhoneActivity;

public final class EditPhoneClickListener implements View.OnClickListener {
    public final EditPhoneActivity activity;
    public final int action;

    public EditPhoneClickListener(EditPhoneActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0 -> this.activity.finish();
            case 1 -> {
                final EditPhoneActivity activity = this.activity;
                // The value named username is read from the country-code field and passed on as
                // the first argument.
                final String username = String.valueOf(((EditPhoneBinding) activity.binding).countryCodeText.getText());
                final String newPhone = String.valueOf(((EditPhoneBinding) activity.binding).phoneInput.getText());
                final String verifyCode = String.valueOf(((EditPhoneBinding) activity.binding).codeInput.getText());
                // The verification code is checked first, so when both fields fail only the
                // verify-code hint is shown.
                if (com.ttnet.org.chromium.base.k_2.E(verifyCode)) {
                    activity.showMessage(false, activity.getString(R.string.input_hint_verify_code), null);
                } else if (com.ttnet.org.chromium.base.k_2.E(newPhone)
                        || !com.ttnet.org.chromium.base.k_2.D(newPhone, "^\\d{11}$")) {
                    // Shown when k_2.E is true for the phone or k_2.D rejects it against the
                    // eleven-digit pattern ^\d{11}$.
                    activity.showMessage(false, activity.getString(R.string.input_hint_phone_format_error), null);
                } else {
                    activity.viewModel.editPhone(username, newPhone, verifyCode, new DispatchCallback(8, activity));
                }
            }
            case 2 -> {
                final EditPhoneActivity activity = this.activity;
                final String username = String.valueOf(((EditPhoneBinding) activity.binding).countryCodeText.getText());
                final String phone = String.valueOf(((EditPhoneBinding) activity.binding).phoneInput.getText());
                if (com.ttnet.org.chromium.base.k_2.E(phone)
                        || !com.ttnet.org.chromium.base.k_2.D(phone, "^\\d{11}$")) {
                    activity.showMessage(false, activity.getString(R.string.input_hint_phone_format_error), null);
                } else {
                    // Requests a code with the fixed value "3" as the third argument and a value
                    // derived from the activity through d_2.W and a_2.q. The reply goes to
                    // MultiCallback type 3.
                    activity.viewModel.sendVerifyCode(username, phone, String.valueOf(3),
                            String.valueOf(com.bytedance.common.wschannel.utils.a_2.q(com.bumptech.glide.d_2.W(activity))),
                            new MultiCallback(3, activity));
                }
            }
            default -> {
                // The dialog is created once and kept on the activity, so later clicks reuse it.
                // It is shown only when its o() check is false, with a MultiTypeHandler of type 28
                // as its input callback.
                if (this.activity.countryCodeDialog == null) {
                    this.activity.countryCodeDialog = new CountryCodeDialog();
                }
                if (!this.activity.countryCodeDialog.o()) {
                    final CountryCodeDialog dialog = this.activity.countryCodeDialog;
                    dialog.inputCallback = new MultiTypeHandler(28, this.activity);
                    dialog.X(this.activity.u(), this.activity.tag);
                }
            }
        }
    }
}
