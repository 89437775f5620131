package request;

// Stand-in for an HTTP result listener of outside code: gets the failure code.
public interface RequestResultListener {
    void onFailure(int code);
}
