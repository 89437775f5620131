// Stand-in for PictureSelector's key/value result callback (the same as app.picture.listener.KeyValueCallback).
package p6;

public interface FileCallback extends app.picture.listener.KeyValueCallback {
    void onFileSaved(String key, String resultPath);

    @Override
    default void onFinish(String key, String resultPath) {
        onFileSaved(key, resultPath);
    }
}
