/*
 * Click handler for the buttons of ConfirmDialogFragment, where index 0 marks confirm and any
 * other index marks cancel. Every click first calls U(false, false) on the fragment. It then reads
 * the fragment's listener at click time, so a listener assigned after the dialog was built is
 * still used.
 */
package app.ui.dialog;

import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {
    public final int index;
    public final ConfirmDialogFragment dialog;

    public DialogButtonListener(ConfirmDialogFragment confirmDialogFragment, int i) {
        this.index = i;
        this.dialog = confirmDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        ConfirmDialogFragment confirmDialogFragment = this.dialog;
        switch (i) {
            case 0:
                // U runs before the callback, so it has already run when onConfirm starts.
                confirmDialogFragment.U(false, false);
                DialogActionListener dialogActionListener = confirmDialogFragment.listener;
                if (dialogActionListener != null) {
                    dialogActionListener.onConfirm();
                    return;
                }
                return;
            // Every index other than 0, not just 1, ends here; with a null listener the click only
            // calls U.
            default:
                confirmDialogFragment.U(false, false);
                DialogActionListener dialogActionListener2 = confirmDialogFragment.listener;
                if (dialogActionListener2 != null) {
                    dialogActionListener2.onCancel();
                    return;
                }
                return;
        }
    }
}
