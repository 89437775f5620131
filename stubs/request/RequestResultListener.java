package request;

import org.json.JSONObject;

// Stand-in for an HTTP result listener of outside code: gets the parsed result or the failure code.
public interface RequestResultListener {
    void onSuccess(JSONObject result);

    void onFailure(int code);
}
