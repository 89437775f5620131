/*
 * Routes taps on the registration screen to the action picked by the kind number fixed at
 * construction: closing the screen, picking a country code, switching between the phone tab (0)
 * and the email tab (1), clearing password fields, asking for a verification code, or submitting.
 * The listener keeps no state of its own. Every branch reads or writes fields of the
 * RegisterActivity it was given, mainly currentTab, formHolder, extendedForm and loginForm. Code
 * requests report back through RegisterCallback mode 0 and registration through mode 1, so all
 * answers return to the same activity. Submission checks its inputs in a fixed order and stops
 * with a message at the first one that fails.
 */
package app.ui.listener;

import android.view.View;

import com.ys.yunfan.ui.RegisterActivity;

import app.binding.AgreementFormBinding;
import app.service.ApiService;
import app.coroutine.AppUtils;
import app.device.AiCallbacks;
import app.device2.LoginCallback;
import app.device2.UserViewModel;
import app.api.ApiService2;
import app.ui.dialog.CountryCodeDialog;

// Click handler for the register screen; kind selects the control that was clicked.
public final class RegisterClickListener implements View.OnClickListener {
    /**
     * Screen whose views, forms and view model every branch uses; nothing else is stored.
     */
    public final RegisterActivity activity;
    /**
     * Fixed selector: 0 closes, 1 opens the country dialog, 2 and 3 select tab 0 and tab 1, 4 to 7
     * clear one password field, 8 and 9 request a phone or email code, and any other value,
     * negative ones included, submits.
     */
    public final int kind;

    public RegisterClickListener(RegisterActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        RegisterActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                // The dialog is created once and reused. The o() check keeps a second tap
                // from showing it twice, and the callback is attached again before each show.
                if (activity.formHolder == null) {
                    activity.formHolder = new CountryCodeDialog();
                }
                if (!activity.formHolder.o()) {
                    activity.formHolder.inputCallback = new AiCallbacks(8, activity);
                    CountryCodeDialog dialog = activity.formHolder;
                    // The dialog is shown as a fragment of this activity through its support
                    // fragment manager, under activity.tag.
                    dialog.show(activity.getSupportFragmentManager(), activity.tag);
                }
                return;
            case 2:
                // Tapping the tab that is already active does nothing, so the tab is switched and
                // the submit state recomputed only on a real change.
                if (activity.currentTab != 0) {
                    activity.currentTab = 0;
                    activity.switchTab(0);
                    ((AgreementFormBinding) activity.binding).flipper.setDisplayedChild(0);
                    activity.updateSubmitState();
                }
                return;
            case 3:
                if (activity.currentTab != 1) {
                    activity.currentTab = 1;
                    activity.switchTab(1);
                    ((AgreementFormBinding) activity.binding).flipper.setDisplayedChild(1);
                    activity.updateSubmitState();
                }
                return;
            case 4:
                // Cases 4 and 5 clear the phone form's password and confirmation, 6 and 7 the
                // email form's; no other input is touched.
                activity.extendedForm.passwordInput.setText("");
                return;
            case 5:
                activity.extendedForm.confirmPasswordInput.setText("");
                return;
            case 6:
                activity.loginForm.passwordInput.setText("");
                return;
            case 7:
                activity.loginForm.confirmPasswordInput.setText("");
                return;
            case 8: {
                String phone = String.valueOf(activity.extendedForm.phoneInput.getText());
                String codeType = String.valueOf(1);
                String clientInfo = String.valueOf(com.bytedance.common.wschannel.utils.a_2.q(com.bumptech.glide.d_2.W(activity)));
                // Every plus sign is removed, not just the first, so a field showing +44 sends 44.
                String countryCode = String.valueOf(activity.extendedForm.countryCodeText.getText()).replace("+", "");
                // Two checks run before any request, first k_2.E on the phone, then the pattern;
                // only input that passes both shows loading and is sent.
                if (com.ttnet.org.chromium.base.k_2.E(phone)) {
                    activity.showMessage(false, activity.getString(2131755637), null);
                } else if (!com.ttnet.org.chromium.base.k_2.D(phone, "^\\d{11}$")) {
                    activity.showMessage(false, activity.getString(2131755289), null);
                } else {
                    activity.showLoading();
                    activity.userViewModel.sendVerifyCode(countryCode, phone, codeType, clientInfo, new RegisterCallback(activity, 0));
                }
                return;
            }
            case 9: {
                String email = String.valueOf(activity.loginForm.emailInput.getText());
                String codeType = String.valueOf(1);
                String clientInfo = String.valueOf(com.bytedance.common.wschannel.utils.a_2.q(com.bumptech.glide.d_2.W(activity)));
                if (com.ttnet.org.chromium.base.k_2.E(email)) {
                    activity.showMessage(false, activity.getString(2131755637), null);
                } else if (!com.ttnet.org.chromium.base.k_2.D(email, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")) {
                    activity.showMessage(false, activity.getString(2131755289), null);
                } else {
                    activity.showLoading();
                    activity.userViewModel.sendVerifyCode("", email, codeType, clientInfo, new RegisterCallback(activity, 0));
                }
                return;
            }
            default: {
                // The agreement box is checked before any field is read; when it is unchecked the
                // box shakes, a toast shows, and nothing is validated or sent.
                if (!((AgreementFormBinding) activity.binding).agreement.isChecked()) {
                    ApiService.shake(((AgreementFormBinding) activity.binding).agreement);
                    AppUtils.showToast(activity, activity.getString(2131755048));
                    return;
                }
                String countryCode;
                String account;
                String code;
                String password;
                String confirmPassword;
                // Tab 0 reads extendedForm and needs an 11-digit phone number. Tab 1 reads
                // loginForm, needs an email address and sends an empty country code.
                if (activity.currentTab == 0) {
                    countryCode = String.valueOf(activity.extendedForm.countryCodeText.getText()).replace("+", "");
                    account = String.valueOf(activity.extendedForm.phoneInput.getText());
                    code = String.valueOf(activity.extendedForm.codeInput.getText());
                    password = String.valueOf(activity.extendedForm.passwordInput.getText());
                    confirmPassword = String.valueOf(activity.extendedForm.confirmPasswordInput.getText());
                    // A bad account stops the submit before the code or passwords are looked at,
                    // with the same message that case 8 uses.
                    if (!com.ttnet.org.chromium.base.k_2.D(account, "^\\d{11}$")) {
                        activity.showMessage(false, activity.getString(2131755289), null);
                        return;
                    }
                } else {
                    account = String.valueOf(activity.loginForm.emailInput.getText());
                    code = String.valueOf(activity.loginForm.codeInput.getText());
                    password = String.valueOf(activity.loginForm.passwordInput.getText());
                    confirmPassword = String.valueOf(activity.loginForm.confirmPasswordInput.getText());
                    if (!com.ttnet.org.chromium.base.k_2.D(account, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")) {
                        activity.showMessage(false, activity.getString(2131755289), null);
                        return;
                    }
                    countryCode = "";
                }
                // The code must fail the k_2.E test and have at least four characters: "123" drops
                // to the message at the end, while "1234" moves on to the password checks.
                if (!com.ttnet.org.chromium.base.k_2.E(code) && code.length() >= 4) {
                    // Both passwords must be 6 to 16 ASCII letters or digits: "abc123" passes,
                    // while "abc12" (five characters) and "abc_123" (underscore) fail.
                    if (!com.ttnet.org.chromium.base.k_2.D(password, "^[0-9a-zA-Z]{6,16}$")) {
                        activity.showMessage(false, activity.getString(2131755398), null);
                        return;
                    } else if (!com.ttnet.org.chromium.base.k_2.D(confirmPassword, "^[0-9a-zA-Z]{6,16}$")) {
                        activity.showMessage(false, activity.getString(2131755398), null);
                        return;
                    } else if (!password.equals(confirmPassword)) {
                        activity.showMessage(false, activity.getString(2131755586), null);
                        return;
                    } else {
                        activity.showLoading();
                        UserViewModel viewModel = activity.userViewModel;
                        // Mode 1 marks the registration answer, apart from mode 0 used for code
                        // requests; LoginCallback mode 0 wraps it for the API call.
                        RegisterCallback callback = new RegisterCallback(activity, 1);
                        ApiService2 apiService2 = viewModel.api;
                        if (apiService2 != null) {
                            // Only the value a_2.n builds from the password is sent; the
                            // confirmation itself never leaves the screen.
                            String passwordHash = com.bytedance.common.wschannel.utils.a_2.n(password);
                            // This second replace leaves the country code as it is: the phone
                            // branch has already removed its plus signs and the email branch sends
                            // an empty string.
                            apiService2.register(countryCode.replace("+", ""), account, code, passwordHash).enqueue(new LoginCallback(callback, 0));
                            return;
                        }
                        return;
                    }
                }
                activity.showMessage(false, activity.getString(2131755643), null);
            }
        }
    }
}
