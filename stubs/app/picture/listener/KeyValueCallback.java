package app.picture.listener;

/** Stand-in for PictureSelector's key/value result callback: the source key and its new path. */
public interface KeyValueCallback {
    void onFinish(String key, String resultPath);
}
