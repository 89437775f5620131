/*
 * Handles the result of the user-info request for the shared login manager. A transport failure
 * logs and sets the manager's c flag to false. A successful response whose body has error code 0
 * sets the flag to true and hands the user info to the manager. An unsuccessful response or a
 * non-zero error code changes nothing; a null body is only logged.
 */
package app.device;

import network.ApiCall;
import network.ApiResponse;
import network.OnEventListener;
import app.util.LogUtil;

import com.ys.yunfan.data.response.UserInfoResponse;

public final class UserInfoCallback implements OnEventListener {
    public final com.bumptech.glide.manager.r_2 loginManager;

    public UserInfoCallback(com.bumptech.glide.manager.r_2 r2Var) {
        this.loginManager = r2Var;
    }

    @Override
    public final void onFailure(ApiCall call, Throwable th) {
        LogUtil.e("LoginManager", "getUserInfoFromNet error");
        this.loginManager.c = false;
    }

    @Override
    public final void onResponse(ApiCall call, ApiResponse apiResponse) {
        LogUtil.i("LoginManager", "getUserInfoFromNet response = " + apiResponse);
        // A non-successful HTTP status is dropped without a log or a flag change.
        if (apiResponse.isSuccessful()) {
            UserInfoResponse userInfoResponse = (UserInfoResponse) apiResponse.body;
            if (userInfoResponse == null) {
                LogUtil.e("LoginManager", "getUserInfoFromNet error");
                return;
            }
            LogUtil.i("LoginManager", "getUserInfoFromNet info  " + userInfoResponse);
            if (userInfoResponse.getErrorCode() == 0) {
                com.bumptech.glide.manager.r_2 r2Var = this.loginManager;
                r2Var.c = true;
                r2Var.k(userInfoResponse.getData().getUserInfo());
            }
        }
    }
}
