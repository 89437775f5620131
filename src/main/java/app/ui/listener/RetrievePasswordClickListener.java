/*
 * Handles the taps on the password recovery screen, where the action code chosen at construction
 * selects the behavior. Codes switch between the phone and email tabs, clear password fields, or
 * check an account and request a verification code. Any other code checks the whole form and sends
 * a reset request through the user view model. A failed check shows a message and stops before any
 * request is made.
 */
package app.ui.listener;

import android.view.View;

import com.ys.yunfan.ui.RetrievePasswordActivity;

import app.binding.ViewFlipperBinding;
import app.device2.UserViewModel;

public final class RetrievePasswordClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick, and every code above 8 runs the reset branch.
     */
    public final int action;
    public final RetrievePasswordActivity activity;

    /**
     * Main constructor
     *
     * @param activity target activity instance
     * @param action action code
     */
    public RetrievePasswordClickListener(RetrievePasswordActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.finish();
                return;
            case 1:
                // Tab taps only act when the other tab is showing. tabIndex is updated first
                // because the reset branch reads it to choose which form's fields to use.
                if (activity.tabIndex != 0) {
                    activity.tabIndex = 0;
                    activity.switchTab(0);
                    ((ViewFlipperBinding) activity.binding).flipper.setDisplayedChild(0);
                    return;
                }
                return;
            case 2:
                if (activity.tabIndex != 1) {
                    activity.tabIndex = 1;
                    activity.switchTab(1);
                    ((ViewFlipperBinding) activity.binding).flipper.setDisplayedChild(1);
                    return;
                }
                return;
            case 3:
                // Codes 3 to 6 each clear one field: the phone-form password and confirmation,
                // then the email-form password and confirmation.
                activity.phoneForm.passwordInput.setText("");
                return;
            case 4:
                activity.phoneForm.confirmPasswordInput.setText("");
                return;
            case 5:
                activity.emailForm.passwordInput.setText("");
                return;
            case 6:
                activity.emailForm.confirmPasswordInput.setText("");
                return;
            case 7:
                // When E returns true one message is shown, and when D returns false for the
                // eleven-digit pattern another is shown. Only text that gets past both checks
                // reaches sendVerificationCode.
                String obj = ((ViewFlipperBinding) activity.binding).detailBinding.phoneInput.getText().toString();
                if (com.ttnet.org.chromium.base.k_2.E(obj)) {
                    activity.showMessage(false, activity.getString(2131755637), null);
                    return;
                } else if (!com.ttnet.org.chromium.base.k_2.D(obj, "^\\d{11}$")) {
                    activity.showMessage(false, activity.getString(2131755289), null);
                    return;
                } else {
                    activity.sendVerificationCode(obj);
                    return;
                }
            case 8:
                // The email branch runs the same two checks with an address pattern and sends the
                // address to the same sendVerificationCode method.
                String obj2 = ((ViewFlipperBinding) activity.binding).formBinding.emailInput.getText().toString();
                if (com.ttnet.org.chromium.base.k_2.E(obj2)) {
                    activity.showMessage(false, activity.getString(2131755637), null);
                    return;
                } else if (!com.ttnet.org.chromium.base.k_2.D(obj2, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")) {
                    activity.showMessage(false, activity.getString(2131755289), null);
                    return;
                } else {
                    activity.sendVerificationCode(obj2);
                    return;
                }
            default:
                String str = "";
                String str2 = str;
                String str3 = str2;
                String str4 = str3;
                String countryCode = str4;
                // The phone tab also sets the country code to 86, while the email tab leaves it
                // empty. On either tab the account text is rejected only when D returns false for
                // both the phone and the address pattern. With any other tab index all four
                // strings stay empty.
                if (activity.tabIndex == 0) {
                    str = String.valueOf(activity.phoneForm.phoneInput.getText());
                    str2 = String.valueOf(activity.phoneForm.codeInput.getText());
                    str3 = String.valueOf(((ViewFlipperBinding) activity.binding).detailBinding.passwordInput.getText());
                    str4 = String.valueOf(((ViewFlipperBinding) activity.binding).detailBinding.confirmPasswordInput.getText());
                    if (!com.ttnet.org.chromium.base.k_2.D(str, "^\\d{11}$") && !com.ttnet.org.chromium.base.k_2.D(str, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")) {
                        activity.showMessage(false, activity.getString(2131755289), null);
                        return;
                    }
                    countryCode = "86";
                }
                if (activity.tabIndex == 1) {
                    str = String.valueOf(activity.emailForm.emailInput.getText());
                    str2 = String.valueOf(activity.emailForm.codeInput.getText());
                    str3 = String.valueOf(activity.emailForm.passwordInput.getText());
                    str4 = String.valueOf(activity.emailForm.confirmPasswordInput.getText());
                    if (!com.ttnet.org.chromium.base.k_2.D(str, "^\\d{11}$") && !com.ttnet.org.chromium.base.k_2.D(str, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")) {
                        activity.showMessage(false, activity.getString(2131755289), null);
                        return;
                    }
                }
                // The checks run in order and the first failure ends the tap, so a code shorter
                // than four characters, such as 123, is rejected before any password is looked at.
                if (com.ttnet.org.chromium.base.k_2.E(str2) || str2.length() < 4) {
                    activity.showMessage(false, activity.getString(2131755644), null);
                    return;
                } else if (!com.ttnet.org.chromium.base.k_2.D(str3, "^[0-9a-zA-Z]{6,16}$")) {
                    activity.showMessage(false, activity.getString(2131755398), null);
                    return;
                } else if (!com.ttnet.org.chromium.base.k_2.D(str4, "^[0-9a-zA-Z]{6,16}$")) {
                    activity.showMessage(false, activity.getString(2131755398), null);
                    return;
                } else if (!str3.equals(str4)) {
                    activity.showMessage(false, activity.getString(2131755586), null);
                    return;
                } else {
                    activity.showLoading();
                    UserViewModel userViewModel = activity.viewModel;
                    RetrievePasswordCallback callback = new RetrievePasswordCallback(activity, 1);
                    // The plus sign is removed from the country code, and the value from a_2.n on
                    // the password is sent as both the new password and its confirmation. A
                    // RetrievePasswordCallback built with code 1 is given to enqueue.
                    if (userViewModel.api != null) {
                        String replace = countryCode.replace("+", "");
                        String n = com.bytedance.common.wschannel.utils.a_2.n(str3);
                        userViewModel.api.resetPassword(replace, str, str2, n, n).enqueue(callback);
                        return;
                    }
                    return;
                }
        }
    }
}
