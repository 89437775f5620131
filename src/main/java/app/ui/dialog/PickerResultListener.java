/*
 * Callback pair reporting either a cancel or a chosen key and value.
 */
package app.ui.dialog;

public interface PickerResultListener {
    void onCancel2();

    void onResult(String key, String value);
}
