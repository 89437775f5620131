/*
 * A single-method callback that hands one String value to onSelected.
 */
package app.ui.dialog;

public interface SelectionCallback {
    void onSelected(String value);
}
