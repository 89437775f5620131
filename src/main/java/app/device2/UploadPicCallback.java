/*
 * Turns the reply to a picture upload into a call on a b_2 callback. It calls v with -1 when the
 * request fails, the body is missing or the error code is nonzero. It calls x with the uploaded
 * file's path when the error code is 0 and data is present.
 */
package app.device2;

import network.ApiCall;
import network.ApiResponse;
import network.OnEventListener;

import com.ys.yunfan.data.response.UploadFileResponse;

import app.log.Logger2;

import org.chromium.b_2;

import app.ui.listener.DispatchCallback;

public final class UploadPicCallback implements OnEventListener {
    public final b_2 callback;

    public UploadPicCallback(DispatchCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(ApiCall apiCall, Throwable throwable) {
        Logger2.info("UserViewModel", "editAvatar " + throwable);
        callback.v(-1, "");
    }

    @Override
    public final void onResponse(ApiCall apiCall, ApiResponse apiResponse) {
        Logger2.info("UserViewModel", "uploadPic " + apiResponse);
        var response = (UploadFileResponse) apiResponse.body;
        if(response == null) {
            callback.v(-1, "");
            return;
        }
        Logger2.info("UserViewModel", "uploadPic response " + response);
        // With error code 0 but no data, neither v nor x is called, so the callback receives
        // nothing for that reply.
        if(response.getErrorCode() == 0) {
            var data = response.getData();
            if(data != null)
                callback.x(data.getPath());
        } else {
            callback.v(-1, response.getMessage());
        }
    }
}
