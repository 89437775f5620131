/*
 * Handles replies for three account calls chosen by kind, and every outcome ends in one call on
 * the b_2 callback. Kind 0 logs under editPassword and judges the reply only by its body. Kind 1
 * also checks HTTP status. Any other kind logs under deleteUser and, on success, resets
 * LoginManagerHolder.instance. x receives the result on success; v gets -1 otherwise.
 */
package app.device2;

import network.ApiCall;
import network.ApiResponse;
import network.OnEventListener;

import com.ys.yunfan.data.response.CommonResponse;

import app.log.Logger2;

import app.device.LoginManagerHolder;

import org.chromium.b_2;

public final class UserPasswordCallback implements OnEventListener {
    public final b_2 callback;
    public final int kind;

    public UserPasswordCallback(b_2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onFailure(ApiCall apiCall, Throwable throwable) {
        // Kind 0 and the default log the throwable under their own labels before v; kind 1 only
        // calls v.
        switch(kind) {
            case 0:
                Logger2.info("UserViewModel", "editPassword " + throwable);
                callback.v(-1, "");
                break;
            case 1:
                callback.v(-1, "");
                break;
            default:
                {
                    Logger2.info("UserViewModel", "deleteUser " + throwable);
                    callback.v(-1, "");
                }
                break;
        }
    }
    @Override
    public final void onResponse(ApiCall apiCall, ApiResponse apiResponse) {
        switch(kind) {
            case 0:
                {
                    Logger2.info("UserViewModel", "editPassword " + apiResponse);
                    var response = (CommonResponse) apiResponse.body;
                    // Kind 0 does not check isSuccessful(); a missing body gives v with an empty
                    // message, and otherwise the error code alone decides.
                    if(response == null) {
                        callback.v(-1, "");
                        return;
                    }
                    if(response.getErrorCode() == 0) {
                        Logger2.info("UserViewModel", "editPassword SUCCESS " + response.getMessage());
                        callback.x(response);
                    } else {
                        Logger2.error("UserViewModel", "editPassword error " + response.getMessage());
                        callback.v(-1, response.getMessage());
                    }
                }
                break;
            case 1:
                if(apiResponse.isSuccessful()) {
                    var response = (CommonResponse) apiResponse.body;
                    if(response == null || response.getErrorCode() != 0) {
                        // For kind 1, a null body sends an empty message and a rejected one sends
                        // the server's message.
                        callback.v(-1, response == null ? "" : response.getMessage());
                        return;
                    }
                    callback.x(response);
                } else {
                    callback.v(-1, apiResponse.errorMessage());
                }
                break;
            default:
                {
                    Logger2.info("UserViewModel", "deleteUser " + apiResponse);
                    var response = (CommonResponse) apiResponse.body;
                    if(response == null) {
                        callback.v(-1, "");
                        return;
                    }
                    Logger2.info("UserViewModel", "deleteUser response " + response);
                    if(response.getErrorCode() == 0) {
                        var user = LoginManagerHolder.instance;
                        // On success c is set to false and l gets an empty string, so
                        // LoginManagerHolder.instance is updated before x receives Boolean.TRUE.
                        user.c = false;
                        user.l("");
                        callback.x(Boolean.TRUE);
                    } else {
                        callback.v(-1, response.getMessage());
                    }
                }
                break;
        }
    }
}
