/*
 * Builds a dialog with a title, a content line and two text inputs from an inflated layout,
 * prefilled from the four public String fields. V() reads those fields once while it builds the
 * views, so callers have to set them before V() runs. The confirm button is wired to ClickHandler
 * with code 13 and the binding, and the cancel button to IndexedClickListener with code 18. A
 * missing view aborts creation with a NullPointerException that names it.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import app.binding.PickerDialogBinding;
import app.coroutine.AppUtils;
import app.click.IndexedClickListener;

public class EditInfoDialog extends androidx.fragment.app.q_2 {
    public static final int DEFAULT_CODE;
    public String titleText;
    public String contentText;
    public String firstInputText;
    public String secondInputText;
    public PickerResultListener listener;

    static {
        DEFAULT_CODE = 0;
    }

    @Override
    public final Dialog V() {
        final ConstraintLayout container;
        final TextView titleView, contentView, cancelButton, confirmButton;
        final EditText firstEdit, secondEdit;
        PickerDialogBinding binding;
        final AlertDialog.Builder builder = new AlertDialog.Builder(N());
        final LayoutInflater inflater = N().getLayoutInflater();
        // Inflated without a parent; setView attaches it later as the dialog content.
        final View layoutView = inflater.inflate(2131427421, null, false);
        // i tracks the ID being looked up, so the exception at the end names the first view that
        // was not found. Three of the lookups only check that the view exists and keep no
        // reference.
        int i = 2131230991;
        if ((firstEdit = (EditText) AppUtils.findViewByIdDeep(layoutView, i)) != null) {
            i = 2131230996;
            if ((secondEdit = (EditText) AppUtils.findViewByIdDeep(layoutView, i)) != null) {
                i = 2131231186;
                if ((AppUtils.findViewByIdDeep(layoutView, i)) != null) {
                    i = 2131231592;
                    if ((cancelButton = (TextView) AppUtils.findViewByIdDeep(layoutView, i)) != null) {
                        i = 2131231658;
                        if ((titleView = (TextView) AppUtils.findViewByIdDeep(layoutView, i)) != null) {
                            i = 2131231676;
                            if ((confirmButton = (TextView) AppUtils.findViewByIdDeep(layoutView, i)) != null) {
                                i = 2131231695;
                                if ((contentView = (TextView) AppUtils.findViewByIdDeep(layoutView, i)) != null) {
                                    i = 2131231810;
                                    if ((AppUtils.findViewByIdDeep(layoutView, i)) != null) {
                                        i = 2131231820;
                                        if ((AppUtils.findViewByIdDeep(layoutView, i)) != null) {
                                            // The root view itself serves as the container; the
                                            // cast requires the layout's root to be a
                                            // ConstraintLayout and throws ClassCastException
                                            // otherwise.
                                            container = (ConstraintLayout) layoutView;
                                            binding = new PickerDialogBinding((ConstraintLayout) layoutView, firstEdit, secondEdit, cancelButton, titleView, confirmButton, contentView);
                                            builder.setView(container);
                                            // Each text is applied only when e_2.w returns false
                                            // for it; otherwise the view keeps the text the layout
                                            // gave it.
                                            if (!com.bumptech.glide.e_2.w(titleText)) {
                                                titleView.setText(titleText);
                                            }
                                            if (!com.bumptech.glide.e_2.w(contentText)) {
                                                contentView.setText(contentText);
                                            }
                                            if (!com.bumptech.glide.e_2.w(firstInputText)) {
                                                firstEdit.setText(firstInputText);
                                            }
                                            if (!com.bumptech.glide.e_2.w(secondInputText)) {
                                                secondEdit.setText(secondInputText);
                                            }
                                            // The confirm handler receives the whole binding
                                            // rather than text copied here, so the inputs are
                                            // reachable as they stand when the button is clicked.
                                            confirmButton.setOnClickListener(new app.ui.listener.ClickHandler(this,13,binding));
                                            cancelButton.setOnClickListener(new IndexedClickListener(18,this));
                                            Dialog cancelable = builder.create();
                                            // Unlike BatteryOptimizationDialog, a touch outside
                                            // the window cancels this dialog.
                                            cancelable.setCanceledOnTouchOutside(true);
                                            // The transparent background lets the layout's own
                                            // shape show instead of the default frame, with the
                                            // content behind dimmed by 0.4.
                                            cancelable.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                            cancelable.getWindow().setDimAmount(0.4f);
                                            return cancelable;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(layoutView.getResources().getResourceName(i)));
    }

}
