/*
 * Counts down a 60-second resend window for verification-code controls, ticking once per second.
 * onTick writes the remaining seconds into the resend text, and onFinish re-enables the control
 * and restores the tap-to-get label. The type code fixes which activity the timer serves: 0 edit
 * phone, 1 register, 2 retrieve password, 3 update email, any other value update phone. Every
 * branch skips the update when that activity's binding is null.
 */
package app.ui.listener;

import android.os.CountDownTimer;

import app.binding.EditPhoneBinding;
import app.binding.InputPairBinding;
import app.binding.SearchBarBinding;
import com.ys.yunfan.R;
import com.ys.yunfan.ui.EditPhoneActivity;
import com.ys.yunfan.ui.RegisterActivity;
import com.ys.yunfan.ui.RetrievePasswordActivity;
import com.ys.yunfan.ui.UpdateEmailActivity;
import com.ys.yunfan.ui.UpdatePhoneActivity;
import com.ys.yunfan.ui.base.BaseActivity;

public final class VerifyCodeTimer extends CountDownTimer {
    public final BaseActivity activity;
    public final int type;

    /**
     * activity must be the class that matches type, because each branch casts it. A mismatch
     * throws ClassCastException on the first tick.
     */
    public VerifyCodeTimer(final BaseActivity activity, final int type) {
        super(60000, 1000);
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        // Each branch re-enables the code control and resets its text to the tap-to-get label.
        switch (this.type) {
            case 0 -> {
                final EditPhoneActivity activity = (EditPhoneActivity) this.activity;
                if (activity.binding != null) {
                    ((EditPhoneBinding) activity.binding).btnGetCode.setEnabled(true);
                    ((EditPhoneBinding) activity.binding).btnGetCode.setText(R.string.tap_to_get_verify_code);
                }
            }
            case 1 -> {
                final RegisterActivity activity = (RegisterActivity) this.activity;
                if (activity.binding != null) {
                    // The register screen has two forms: extendedForm on tab 0 and loginForm
                    // otherwise. Only the form of the tab current at finish time is reset.
                    if (activity.currentTab == 0) {
                        activity.extendedForm.getCodeText.setEnabled(true);
                        activity.extendedForm.getCodeText.setText(R.string.tap_to_get_verify_code);
                    } else {
                        activity.loginForm.getCodeText.setEnabled(true);
                        activity.loginForm.getCodeText.setText(R.string.tap_to_get_verify_code);
                    }
                }
            }
            case 2 -> {
                final RetrievePasswordActivity activity = (RetrievePasswordActivity) this.activity;
                if (activity.binding != null) {
                    // On tab 0 the phone form's control is reset, and on any other tab the email
                    // form's.
                    if (activity.tabIndex == 0) {
                        activity.phoneForm.getCodeText.setEnabled(true);
                        activity.phoneForm.getCodeText.setText(R.string.tap_to_get_verify_code);
                    } else {
                        activity.emailForm.getCodeText.setEnabled(true);
                        activity.emailForm.getCodeText.setText(R.string.tap_to_get_verify_code);
                    }
                }
            }
            case 3 -> {
                final UpdateEmailActivity activity = (UpdateEmailActivity) this.activity;
                if (activity.binding != null) {
                    ((InputPairBinding) activity.binding).subtitleText.setEnabled(true);
                    ((InputPairBinding) activity.binding).subtitleText.setText(R.string.tap_to_get_verify_code);
                }
            }
            default -> {
                final UpdatePhoneActivity activity = (UpdatePhoneActivity) this.activity;
                if (activity.binding != null) {
                    ((SearchBarBinding) activity.binding).subtitleText.setEnabled(true);
                    ((SearchBarBinding) activity.binding).subtitleText.setText(R.string.tap_to_get_verify_code);
                }
            }
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Whole seconds left, truncated: 59400 ms gives "59".
        final String time = String.valueOf((int) (millisUntilFinished / 1000));
        // The seconds are placed in the resend_verify_code string. Only the text changes here, and
        // the enabled state is left as it is.
        switch (this.type) {
            case 0 -> {
                final EditPhoneActivity activity = (EditPhoneActivity) this.activity;
                if (activity.binding != null) {
                    ((EditPhoneBinding) activity.binding).btnGetCode.setText(activity.getString(R.string.resend_verify_code, time));
                }
            }
            case 1 -> {
                final RegisterActivity activity = (RegisterActivity) this.activity;
                if (activity.binding != null) {
                    // The tab is read on every tick, so switching tabs mid-countdown moves the
                    // updates to the other form while the first form keeps its last text.
                    if (activity.currentTab == 0) {
                        activity.extendedForm.getCodeText.setText(activity.getString(R.string.resend_verify_code, time));
                    } else {
                        activity.loginForm.getCodeText.setText(activity.getString(R.string.resend_verify_code, time));
                    }
                }
            }
            case 2 -> {
                final RetrievePasswordActivity activity = (RetrievePasswordActivity) this.activity;
                if (activity.binding != null) {
                    // Uses the same per-tick tab check as the register case, and onFinish likewise
                    // resets only the form of the current tab.
                    if (activity.tabIndex == 0) {
                        activity.phoneForm.getCodeText.setText(activity.getString(R.string.resend_verify_code, time));
                    } else {
                        activity.emailForm.getCodeText.setText(activity.getString(R.string.resend_verify_code, time));
                    }
                }
            }
            case 3 -> {
                final UpdateEmailActivity activity = (UpdateEmailActivity) this.activity;
                if (activity.binding != null) {
                    ((InputPairBinding) activity.binding).subtitleText.setText(activity.getString(R.string.resend_verify_code, time));
                }
            }
            default -> {
                final UpdatePhoneActivity activity = (UpdatePhoneActivity) this.activity;
                if (activity.binding != null) {
                    ((SearchBarBinding) activity.binding).subtitleText.setText(activity.getString(R.string.resend_verify_code, time));
                }
            }
        }
    }
}
