/*
 * Handles server replies on the retrieve-password screen. showFailedReply gets the body only for a
 * successful HTTP reply, and null otherwise; when it returns true, the reply has been handled.
 * Kind 0 disables the code button on the phone form or the email form, chosen by tabIndex, and
 * then starts tabListener as the countdown.
 */
package app.ui.listener;

import com.ys.yunfan.data.response.CommonResponse;
import com.ys.yunfan.ui.RetrievePasswordActivity;

import app.device.CallbackDispatcher;
import network.ApiCall;
import network.ApiResponse;
import network.OnEventListener;

/**
 * Replies on the retrieve-password screen. Kind 0 is the verification code request, kind 1 the
 * password reset; its success message closes the screen when confirmed.
 */
public final class RetrievePasswordCallback implements OnEventListener {
    public final RetrievePasswordActivity activity;
    public final int kind;

    public RetrievePasswordCallback(RetrievePasswordActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onResponse(ApiCall apiCall, ApiResponse apiResponse) {
        RetrievePasswordActivity activity = this.activity;
        if (activity.showFailedReply(apiResponse.isSuccessful() ? (CommonResponse) apiResponse.body : null)) {
            return;
        }
        switch (this.kind) {
            case 0:
                if (activity.tabIndex == 0) {
                    activity.phoneForm.getCodeText.setEnabled(false);
                } else {
                    activity.emailForm.getCodeText.setEnabled(false);
                }
                activity.tabListener.start();
                return;
            default:
                // Every kind other than 0 arrives here. The message carries a CallbackDispatcher
                // of kind 7 that holds this callback, and it runs when the user confirms.
                activity.showMessage(true, activity.getString(2131755616), new CallbackDispatcher(7, this));
        }
    }

    @Override
    public final void onFailure(ApiCall apiCall, Throwable throwable) {
        this.activity.showFailedReply(null);
    }
}
