/*
 * Reports a chosen or typed string, or a cancellation.
 */
package app.ui.dialog;

public interface SelectCallback {

    void onSelect(String text);

    void onCancel2();

}
