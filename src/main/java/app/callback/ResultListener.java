package app.callback;

/**
 * Told when a check the user started (such as tapping the add-device card) should go on.
 */
public interface ResultListener {
    void onResult();
}
