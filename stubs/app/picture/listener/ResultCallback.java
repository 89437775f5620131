package app.picture.listener;

/** Stand-in for PictureSelector's media-size callback. */
public interface ResultCallback {
    void applyResult(Object result);
}
