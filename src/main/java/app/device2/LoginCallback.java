/*
 * Wraps another OnEventListener for register and login requests, logging each reply and forwarding
 * it. Kind 0 only logs and forwards. Kind 1 and any other kind share the login handling, which
 * records the session in LoginManagerHolder.instance before forwarding. Failures reach the
 * delegate unchanged whatever the kind.
 */
package app.device2;

import network.ApiCall;
import network.ApiResponse;
import network.OnEventListener;

import com.ys.yunfan.data.response.LoginResponse;

import app.log.Logger2;

import app.device.LoginManagerHolder;

public final class LoginCallback implements OnEventListener {
    public final OnEventListener delegate;
    public final int kind;
    public LoginCallback(OnEventListener delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }
    @Override
    public final void onFailure(ApiCall apiCall, Throwable throwable) {
        // All three branches do the same thing, so kind has no effect on failures.
        switch(kind) {
            case 0:
                delegate.onFailure(apiCall, throwable);
                break;
            case 1:
                delegate.onFailure(apiCall, throwable);
                break;
            default:
                delegate.onFailure(apiCall, throwable);
                break;
        }
    }
    @Override
    public final void onResponse(ApiCall apiCall, ApiResponse apiResponse) {
        // Every branch ends by calling the delegate, so it receives each reply whether or not the
        // login was accepted.
        switch(kind) {
            case 0:
                {
                    Logger2.info("UserViewModel", "registerUser response = " + apiResponse);
                    delegate.onResponse(apiCall, apiResponse);
                }
                break;
            case 1:
                {
                    Logger2.info("UserViewModel", "login = " + apiResponse);
                    // State is touched only when HTTP succeeded, a body is present and its error
                    // code is 0; any other reply leaves LoginManagerHolder unchanged.
                    if(apiResponse.isSuccessful()) {
                        var response = (LoginResponse) apiResponse.body;
                        Logger2.info("UserViewModel", "login data = " + response);
                        if(response != null && response.getErrorCode() == 0) {
                            var user = LoginManagerHolder.instance;
                            // On an accepted login, c is set to true, l gets the token and k gets
                            // the user info from getData(), all before the delegate runs.
                            user.c = true;
                            user.l(response.getData().getToken());
                            user.k(response.getData().getUserInfo());
                        }
                    }
                    delegate.onResponse(apiCall, apiResponse);
                }
                break;
            default:
                {
                    // This branch is identical to kind 1, so any kind other than 0 or 1 is also
                    // handled as a login.
                    Logger2.info("UserViewModel", "login = " + apiResponse);
                    if(apiResponse.isSuccessful()) {
                        var response = (LoginResponse) apiResponse.body;
                        Logger2.info("UserViewModel", "login data = " + response);
                        if(response != null && response.getErrorCode() == 0) {
                            var user = LoginManagerHolder.instance;
                            user.c = true;
                            user.l(response.getData().getToken());
                            user.k(response.getData().getUserInfo());
                        }
                    }
                    delegate.onResponse(apiCall, apiResponse);

                }
                break;
        }

    }
}
