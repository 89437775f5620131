/*
 * Callback taking a chosen position, stored in WheelPickerDialogFragment's listener field.
 */
package app.ui.dialog;

public interface OnIndexSelectedListener {
    void onSelected(int i);
}
