/*
 * Maps replies from a family of user dossier requests onto a b_2 callback, with kind choosing
 * which response class to read. Kinds 0 to 3, 7 to 12 and any other value read an EditResponse and
 * pass its data to x. Kind 4 passes the CommonResponse itself to x. Kind 5 passes a
 * UserdossierListResponse's data and kind 6 a UserdossierResponse's data. Transport failures,
 * missing bodies, nonzero error codes and HTTP failures all go to v with -1, each with its own
 * kind of message.
 */
package app.device2;

import network.ApiCall;
import network.ApiResponse;
import network.OnEventListener;

import com.ys.yunfan.data.response.CommonResponse;
import com.ys.yunfan.data.response.EditResponse;
import com.ys.yunfan.data.response.UserdossierListResponse;
import com.ys.yunfan.data.response.UserdossierResponse;

import org.chromium.b_2;

public final class UserDossierCallback implements OnEventListener {
    /**
     * Selects the response class cast in onResponse; it has no effect in onFailure.
     */
    public final int kind;
    /**
     * Gets exactly one x or v call for each failure or reply handled here.
     */
    public final b_2 callback;
    public UserDossierCallback(b_2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }
    @Override
    public final void onFailure(ApiCall apiCall, Throwable throwable) {
        // Every branch, including default, sends -1 with an empty message, so a transport failure
        // looks the same for every kind.
        switch(kind) {
            case 0:
                callback.v(-1, "");
                break;
            case 1:
                callback.v(-1, "");
                break;
            case 2:
                callback.v(-1, "");
                break;
            case 3:
                callback.v(-1, "");
                break;
            case 4:
                callback.v(-1, "");
                break;
            case 5:
                callback.v(-1, "");
                break;
            case 6:
                callback.v(-1, "");
                break;
            case 7:
                callback.v(-1, "");
                break;
            case 8:
                callback.v(-1, "");
                break;
            case 9:
                callback.v(-1, "");
                break;
            case 10:
                callback.v(-1, "");
                break;
            case 11:
                callback.v(-1, "");
                break;
            case 12:
                callback.v(-1, "");
                break;
            default:
                callback.v(-1, "");
                break;
        }
    }

    @Override
    public final void onResponse(ApiCall apiCall, ApiResponse apiResponse) {
        // A reply without a body is an error with no message of its own.
        if (apiResponse.isSuccessful() && apiResponse.body == null) {
            // v gets null here, while transport failures send an empty string. Because of this
            // early return, every cast below operates on a non-null body.
            callback.v(-1, null);
            return;
        }
        // Each case follows one pattern. On HTTP success, error code 0 sends x and any other code
        // sends v with the server's message. On HTTP failure, v gets apiResponse.errorMessage()
        // and the body is not read.
        switch(kind) {
            case 0:
                if(apiResponse.isSuccessful()) {
                    // A body of another class would throw ClassCastException on this cast, so the
                    // kind given to the constructor must match the response type of the request it
                    // serves.
                    var response = (EditResponse) apiResponse.body;
                    if(response == null || response.getErrorCode() != 0) {
                        callback.v(-1, response.getMessage());
                        return;
                    }
                    // For every kind that uses EditResponse, only getData() reaches x, not the
                    // wrapper with its code and message.
                    callback.x(response.getData());
                } else {
                    // The message here comes from the ApiResponse rather than from a parsed body.
                    callback.v(-1, apiResponse.errorMessage());
                }
                break;
            case 1:
                if(apiResponse.isSuccessful()) {
                    var response = (EditResponse) apiResponse.body;
                    if(response == null || response.getErrorCode() != 0) {
                        callback.v(-1, response.getMessage());
                        return;
                    }
                    callback.x(response.getData());
                } else {
                    callback.v(-1, apiResponse.errorMessage());
                }
                break;
            case 2:
                if(apiResponse.isSuccessful()) {
                    var response = (EditResponse) apiResponse.body;
                    if(response == null || response.getErrorCode() != 0) {
                        callback.v(-1, response.getMessage());
                        return;
                    }
                    callback.x(response.getData());
                } else {
                    callback.v(-1, apiResponse.errorMessage());
                }
                break;
            case 3:
                if(apiResponse.isSuccessful()) {
                    var response = (EditResponse) apiResponse.body;
                    if(response == null || response.getErrorCode() != 0) {
                        callback.v(-1, response.getMessage());
                        return;
                    }
                    callback.x(response.getData());
                } else {
                    callback.v(-1, apiResponse.errorMessage());
                }
                break;
            case 4:
                if(apiResponse.isSuccessful()) {
                    var response = (CommonResponse) apiResponse.body;
                    if(response == null || response.getErrorCode() != 0) {
                        callback.v(-1, response.getMessage());
                        return;
                    }
                    // Kind 4 alone hands x the response object itself rather than its data, so the
                    // caller also gets the error code and message.
                    callback.x(response);
                } else {
                    callback.v(-1, apiResponse.errorMessage());
                }
                break;
            case 5:
                if(apiResponse.isSuccessful()) {
                    // Kind 5 reads a UserdossierListResponse and forwards its getData() to x.
                    var response = (UserdossierListResponse) apiResponse.body;
                    if(response == null || response.getErrorCode() != 0) {
                        callback.v(-1, response.getMessage());
                        return;
                    }
                    callback.x(response.getData());
                } else {
                    callback.v(-1, apiResponse.errorMessage());
                }
                break;
            case 6:
                if(apiResponse.isSuccessful()) {
                    // Kind 6 reads a single UserdossierResponse and forwards its getData() to x.
                    var response = (UserdossierResponse) apiResponse.body;
                    if(response == null || response.getErrorCode() != 0) {
                        callback.v(-1, response.getMessage());
                        return;
                    }
                    callback.x(response.getData());
                } else {
                    callback.v(-1, apiResponse.errorMessage());
                }
                break;
            case 7:
                if(apiResponse.isSuccessful()) {
                    // Kinds 7 to 12 handle their replies exactly like kind 0.
                    var response = (EditResponse) apiResponse.body;
                    if(response == null || response.getErrorCode() != 0) {
                        callback.v(-1, response.getMessage());
                        return;
                    }
                    callback.x(response.getData());
                } else {
                    callback.v(-1, apiResponse.errorMessage());
                }
                break;
            case 8:
                if(apiResponse.isSuccessful()) {
                    var response = (EditResponse) apiResponse.body;
                    if(response == null || response.getErrorCode() != 0) {
                        callback.v(-1, response.getMessage());
                        return;
                    }
                    callback.x(response.getData());
                } else {
                    callback.v(-1, apiResponse.errorMessage());
                }
                break;
            case 9:
                if(apiResponse.isSuccessful()) {
                    var response = (EditResponse) apiResponse.body;
                    if(response == null || response.getErrorCode() != 0) {
                        callback.v(-1, response.getMessage());
                        return;
                    }
                    callback.x(response.getData());
                } else {
                    callback.v(-1, apiResponse.errorMessage());
                }
                break;
            case 10:
                if(apiResponse.isSuccessful()) {
                    var response = (EditResponse) apiResponse.body;
                    if(response == null || response.getErrorCode() != 0) {
                        callback.v(-1, response.getMessage());
                        return;
                    }
                    callback.x(response.getData());
                } else {
                    callback.v(-1, apiResponse.errorMessage());
                }
                break;
            case 11:
                if(apiResponse.isSuccessful()) {
                    var response = (EditResponse) apiResponse.body;
                    if(response == null || response.getErrorCode() != 0) {
                        callback.v(-1, response.getMessage());
                        return;
                    }
                    callback.x(response.getData());
                } else {
                    callback.v(-1, apiResponse.errorMessage());
                }
                break;
            case 12:
                if(apiResponse.isSuccessful()) {
                    var response = (EditResponse) apiResponse.body;
                    if(response == null || response.getErrorCode() != 0) {
                        callback.v(-1, response.getMessage());
                        return;
                    }
                    callback.x(response.getData());
                } else {
                    callback.v(-1, apiResponse.errorMessage());
                }
                break;
            default:
                if(apiResponse.isSuccessful()) {
                    // Any kind outside 0 to 12 is also read as an EditResponse, so an unknown kind
                    // still forwards getData().
                    var response = (EditResponse) apiResponse.body;
                    if(response == null || response.getErrorCode() != 0) {
                        callback.v(-1, response.getMessage());
                        return;
                    }
                    callback.x(response.getData());
                } else {
                    callback.v(-1, apiResponse.errorMessage());
                }
                break;
        }
    }
}
