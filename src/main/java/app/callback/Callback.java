package app.callback;

/**
 * Runs a task that the fragment side handed over.
 */
public interface Callback {
    void runOnFragment();
}
