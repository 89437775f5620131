package network;

/** retrofit2.Callback under the app's name. */
public interface OnEventListener {
    void onResponse(ApiCall apiCall, ApiResponse apiResponse);

    void onFailure(ApiCall apiCall, Throwable throwable);
}
