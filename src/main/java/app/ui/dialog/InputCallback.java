/*
 * A single-method callback that hands one String value to its implementer.
 */
package app.ui.dialog;

public interface InputCallback {
    void onInput(String value);
}
