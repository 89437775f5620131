/*
 * Handles replies to profile edits, using kind to choose which field of the stored user object
 * receives the value given at construction. Kind 0 writes it with setUserName, 1 with setEmail, 2
 * with setNickName, 3 with setIconUrl and any other kind with setIconAiUrl. The write happens only
 * when a body is present and its error code is 0. The b_2 callback then gets x, or v when the body
 * is missing or the server rejects the edit.
 */
package app.device2;

import network.ApiCall;
import network.ApiResponse;
import network.OnEventListener;

import com.ys.yunfan.data.response.CommonResponse;

import app.log.Logger2;

import app.device.LoginManagerHolder;

import org.chromium.b_2;

public final class UserProfileCallback implements OnEventListener {
    public final b_2 callback;
    /**
     * The text applied to the local user after an accepted reply; UserViewModel.editPhone passes
     * the phone number here for kind 0.
     */
    public final String value;
    public final int kind;

    public UserProfileCallback(b_2 callback, String value, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final void onFailure(ApiCall apiCall, Throwable throwable) {
        // Kinds 0 to 2 log the throwable with their own label, 3 and the default only call v, and
        // every kind sends -1 with an empty message.
        switch(kind) {
            case 0:
                Logger2.info("UserViewModel", "editPhone " + throwable);
                callback.v(-1, "");
                break;
            case 1:
                Logger2.info("UserViewModel", "editEmail " + throwable);
                callback.v(-1, "");
                break;
            case 2:
                Logger2.info("UserViewModel", "editNickname " + throwable);
                callback.v(-1, "");
                break;
            case 3:
                callback.v(-1, "");
                break;
            default:
                callback.v(-1, "");
                break;
        }
    }

    @Override
    public final void onResponse(ApiCall apiCall, ApiResponse apiResponse) {
        switch(kind) {
            case 0:
                {
                    Logger2.info("UserViewModel", "editPhone " + apiResponse);
                    // isSuccessful() is not checked in any branch; only the presence of a body and
                    // its error code decide the outcome.
                    var response = (CommonResponse) apiResponse.body;
                    if(response == null) {
                        callback.v(-1, "");
                        return;
                    }
                    if(response.getErrorCode() == 0) {
                        Logger2.info("UserViewModel", "editPhone SUCCESS " + response.getMessage());
                        // The object returned by LoginManagerHolder.instance.f() is changed in
                        // place before x runs, so later reads of it see the new value.
                        var user = LoginManagerHolder.instance.f();
                        user.setUserName(value);
                        // x receives the whole response for phone and email, but Boolean.TRUE for
                        // nickname and both icon kinds.
                        callback.x(response);
                    } else {
                        Logger2.error("UserViewModel", "editPhone error " + response.getMessage());
                        callback.v(-1, response.getMessage());
                    }
                }
                break;
            case 1:
                {
                    Logger2.info("UserViewModel", "editEmail " + apiResponse);
                    var response = (CommonResponse) apiResponse.body;
                    if(response == null) {
                        callback.v(-1, "");
                        return;
                    }
                    if(response.getErrorCode() == 0) {
                        Logger2.info("UserViewModel", "editEmail SUCCESS " + response.getMessage());
                        var user = LoginManagerHolder.instance.f();
                        user.setEmail(value);
                        callback.x(response);
                    } else {
                        Logger2.error("UserViewModel", "editEmail error " + response.getMessage());
                        callback.v(-1, response.getMessage());
                    }
                }
                break;
            case 2:
                {
                    Logger2.info("UserViewModel", "editNickname " + apiResponse);
                    var response = (CommonResponse) apiResponse.body;
                    if(response == null) {
                        callback.v(-1, "");
                        return;
                    }
                    if(response.getErrorCode() == 0) {
                        Logger2.info("UserViewModel", "editNickname SUCCESS " + response.getMessage());
                        var user = LoginManagerHolder.instance.f();
                        user.setNickName(value);
                        callback.x(Boolean.TRUE);
                    } else {
                        Logger2.error("UserViewModel", "editNickname error " + response.getMessage());
                        callback.v(-1, response.getMessage());
                    }
                }
                break;
            case 3:
                {
                    Logger2.info("UserViewModel", "editAvatar " + apiResponse);
                    var response = (CommonResponse) apiResponse.body;
                    if(response == null) {
                        callback.v(-1, "");
                        return;
                    }
                    Logger2.info("UserViewModel", "editAvatar response " + apiResponse);
                    if(response.getErrorCode() == 0) {
                        var user = LoginManagerHolder.instance.f();
                        user.setIconUrl(value);
                        callback.x(Boolean.TRUE);
                    } else {
                        // Kind 3 and the default pass the server's own error code to v, while
                        // kinds 0 to 2 always send -1 for a rejection.
                        callback.v(response.getErrorCode(), response.getMessage());
                    }
                }
                break;
            default:
                {
                    Logger2.info("UserViewModel", "editAvatar " + apiResponse);
                    var response = (CommonResponse) apiResponse.body;
                    if(response == null) {
                        callback.v(-1, "");
                        return;
                    }
                    Logger2.info("UserViewModel", "editAvatar response " + apiResponse);
                    if(response.getErrorCode() == 0) {
                        var user = LoginManagerHolder.instance.f();
                        // The default branch writes setIconAiUrl, so any kind other than 0 to 3
                        // changes this field.
                        user.setIconAiUrl(value);
                        callback.x(Boolean.TRUE);
                    } else {
                        callback.v(response.getErrorCode(), response.getMessage());
                    }
                }
                break;
        }
    }
}
