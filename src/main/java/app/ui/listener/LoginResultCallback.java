/*
 * Handles the reply to the login request for LoginActivity, and both kinds behave alike. If the
 * HTTP reply succeeds and its LoginResponse body has error code 0, it calls k_2.F with
 * HomeActivity and finishes the login screen without hiding loading. A null body or a non-zero
 * code hides loading, then shows the connect-failed text or the text ResponseCode gives for that
 * code. An unsuccessful reply and onFailure both show the connect-failed text. The only difference
 * between kinds is that on failure kind 0 shows the message before hiding loading.
 */
package app.ui.listener;

import network.ApiCall;
import network.ApiResponse;
import network.OnEventListener;
import com.ys.yunfan.R;
import com.ys.yunfan.data.response.LoginResponse;
import com.ys.yunfan.data.response.ResponseCode;
import com.ys.yunfan.ui.HomeActivity;
import com.ys.yunfan.ui.LoginActivity;

public final class LoginResultCallback implements OnEventListener {
    public final int kind;
    public final LoginActivity activity;

    public LoginResultCallback(LoginActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiCall call, ApiResponse response) {
        switch (kind) {
            case 0:
                if (response.isSuccessful()) {
                    LoginResponse data = (LoginResponse) response.body;
                    // The null check comes first so that a successful reply with no body falls to
                    // the connect-failed text rather than throwing.
                    if (data != null && data.getErrorCode() == 0) {
                        com.ttnet.org.chromium.base.k_2.F(activity, HomeActivity.class);
                        activity.finish();
                    } else {
                        activity.dismissLoading();
                        // Example: a body with error code 5 shows
                        // ResponseCode.getCodeString(activity, 5), while a null body shows the
                        // connect-failed string.
                        activity.showMessage(false, data == null ? activity.getString(R.string.toast_connect_to_server_failed) : ResponseCode.getCodeString(activity, data.getErrorCode()), null);
                    }
                } else {
                    activity.dismissLoading();
                    activity.showMessage(false, activity.getString(R.string.toast_connect_to_server_failed), null);
                }
                return;
            default:
                // Same flow as kind 0. Any kind other than 0 comes here.
                if (response.isSuccessful()) {
                    LoginResponse data = (LoginResponse) response.body;
                    if (data != null && data.getErrorCode() == 0) {
                        com.ttnet.org.chromium.base.k_2.F(activity, HomeActivity.class);
                        activity.finish();
                    } else {
                        activity.dismissLoading();
                        activity.showMessage(false, data == null ? activity.getString(R.string.toast_connect_to_server_failed) : ResponseCode.getCodeString(activity, data.getErrorCode()), null);
                    }
                } else {
                    activity.dismissLoading();
                    activity.showMessage(false, activity.getString(R.string.toast_connect_to_server_failed), null);
                }
        }
    }

    @Override
    public void onFailure(ApiCall call, Throwable throwable) {
        switch (kind) {
            case 0: {
                // Kind 0 shows the message before hiding loading; the default branch does the
                // reverse. Both end in the same state.
                String message = activity.getString(R.string.toast_connect_to_server_failed);
                activity.showMessage(false, message, null);
                activity.dismissLoading();
                break;
            }
            default:
                activity.dismissLoading();
                activity.showMessage(false, activity.getString(R.string.toast_connect_to_server_failed), null);
        }
    }
}
