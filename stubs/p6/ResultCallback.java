// Stand-in for PictureSelector's media-size callback (the same as app.picture.listener.ResultCallback).
package p6;

public interface ResultCallback extends app.picture.listener.ResultCallback {
    void onMediaInfoChanged(Object result);

    @Override
    default void applyResult(Object result) {
        onMediaInfoChanged(result);
    }
}
