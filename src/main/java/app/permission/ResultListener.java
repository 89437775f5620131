package app.permission;

/**
 * Told when every requested permission is granted, or when the request is not made.
 */
public interface ResultListener {
    void onGranted();

    void onCancel();
}
