/*
 * Handles the server reply to a register-screen request. The activity's showFailedReply receives
 * the reply body and returns true when it has dealt with a failure, which ends the handling here.
 * Otherwise kind picks the next step: 0 locks the code button of the form now shown and starts the
 * countdown timer, and any other kind shows a toast and closes the screen.
 */
package app.ui.listener;

import com.ys.yunfan.data.response.CommonResponse;
import com.ys.yunfan.ui.RegisterActivity;

import app.coroutine.AppUtils;
import network.ApiCall;
import network.ApiResponse;
import network.OnEventListener;

/**
 * Replies on the register screen. Kind 0 is the verification code request, kind 1 the
 * registration itself.
 */
public final class RegisterCallback implements OnEventListener {
    public final RegisterActivity activity;
    public final int kind;

    public RegisterCallback(RegisterActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onResponse(ApiCall apiCall, ApiResponse apiResponse) {
        RegisterActivity activity = this.activity;
        // An unsuccessful HTTP reply passes null, so showFailedReply sees the same input here as
        // it does for a network failure in onFailure.
        if (activity.showFailedReply(apiResponse.isSuccessful() ? (CommonResponse) apiResponse.body : null)) {
            return;
        }
        switch (this.kind) {
            case 0:
                // The send button of the current tab stays disabled until the count ends.
                if (activity.currentTab == 0) {
                    activity.extendedForm.getCodeText.setEnabled(false);
                } else {
                    activity.loginForm.getCodeText.setEnabled(false);
                }
                activity.verifyCodeTimer.start();
                return;
            default:
                AppUtils.showToast(activity, activity.getString(2131755616));
                activity.finish();
        }
    }

    @Override
    public final void onFailure(ApiCall apiCall, Throwable throwable) {
        this.activity.showFailedReply(null);
    }
}
