/*
 * Callbacks for the two buttons of ConfirmDialogFragment, invoked by DialogButtonListener.
 */
package app.ui.dialog;

public interface DialogActionListener {
    void onCancel();

    void onConfirm();
}
