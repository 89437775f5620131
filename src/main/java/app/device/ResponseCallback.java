/*
 * Turns the outcome of one network call into one call on callback: x with the body's data on
 * success, or v with an error code and message otherwise. A transport failure, a non-successful
 * reply, a missing body and a nonzero body error code each end in v.
 */
package app.device;

import com.ys.yunfan.data.response.CommonResponse;

import app.device2.AiRequestViewModel;
import network.ApiCall;
import network.ApiResponse;
import network.OnEventListener;

/**
 * Reply of AiRequestViewModel.sendRequest (type 1): the article list goes to callback.x, any error
 * to callback.v.
 */
public final class ResponseCallback implements OnEventListener {
    public final AiRequestViewModel viewModel;
    public final int type;
    public final org.chromium.b_2 callback;

    public ResponseCallback(AiRequestViewModel viewModel, int type, org.chromium.b_2 callback) {
        this.viewModel = viewModel;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void onResponse(ApiCall apiCall, ApiResponse apiResponse) {
        // Checked before the body is cast, so a failed reply never reaches the cast; its code and
        // error text go to v as they are.
        if (!apiResponse.isSuccessful()) {
            this.callback.v(apiResponse.code(), apiResponse.errorMessage());
            return;
        }
        CommonResponse response = (CommonResponse) apiResponse.body;
        // A successful reply without a body reports code -1 with an empty message.
        if (response == null) {
            this.callback.v(-1, "");
        } else if (response.getErrorCode() == 0) {
            this.callback.x(response.getData());
        } else {
            this.callback.v(response.getErrorCode(), response.getMessage());
        }
    }

    @Override
    public final void onFailure(ApiCall apiCall, Throwable throwable) {
        // String.valueOf turns a null message into the text "null", so v never gets a null message
        // from here.
        this.callback.v(-1, String.valueOf(throwable.getMessage()));
    }
}
