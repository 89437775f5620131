/*
 * Click handling for the phone change screen. Mode 0 closes it, mode 1 requests a verification
 * code for the number typed in queryInput, and any other mode submits that number with the code
 * from filterInput. Both requests go through activity.viewModel, and invalid input only shows a
 * message.
 */
package app.ui.listener;

import android.view.View;

import app.binding.SearchBarBinding;
import app.device.MultiCallback;
import com.ys.yunfan.ui.UpdatePhoneActivity;

public final class UpdatePhoneClickListener implements View.OnClickListener {

    public final int mode;
    public final UpdatePhoneActivity activity;

    public UpdatePhoneClickListener(UpdatePhoneActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        UpdatePhoneActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                activity.finish();
                return;
            case 1: {
                // request a verification code for the new phone number
                String phone = ((SearchBarBinding) activity.binding).queryInput.getText().toString();
                String deviceValue = String.valueOf(com.bytedance.common.wschannel.utils.a_2.q(com.bumptech.glide.d_2.W(activity)));
                // The phone text and the pattern for exactly eleven digits are passed to k_2.D;
                // when it returns false, only a message is shown and no request is made.
                if (!com.ttnet.org.chromium.base.k_2.D(phone, "^\\d{11}$")) {
                    activity.showMessage(false, activity.getString(2131755288), null);
                } else {
                    activity.showLoading();
                    // The fixed "86" and "3" arguments are sent as given, and a MultiCallback for
                    // this activity handles the reply.
                    activity.viewModel.sendVerifyCode("86", phone, "3", deviceValue, new MultiCallback(6, activity));
                }
                return;
            }
            default: {
                // submit the new phone number with its verification code
                String phone = ((SearchBarBinding) activity.binding).queryInput.getText().toString();
                String code = ((SearchBarBinding) activity.binding).filterInput.getText().toString();
                if (!com.ttnet.org.chromium.base.k_2.D(phone, "^\\d{11}$")) {
                    activity.showMessage(false, activity.getString(2131755288), null);
                } else if (!com.ttnet.org.chromium.base.k_2.E(code) && code.length() >= 4) {
                    activity.viewModel.editPhone("86", phone, code, new DispatchCallback(15, activity));
                } else {
                    activity.showMessage(false, activity.getString(2131755643), null);
                }
            }
        }
    }
}
