/*
 * Builds the battery optimization prompt as an AlertDialog from an inflated layout and wires its
 * cancel and settings buttons to BatteryOptimizationClickListener with types 0 and 1. Those
 * listeners read presenter back from this class before writing preferences, and z() clears it. V()
 * checks the required views in a fixed order and throws a NullPointerException that names the
 * first missing one. A layout that lacks a view therefore fails when the dialog is created, not
 * when a button is clicked.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import app.coroutine.AppUtils;
import app.device.CallbackDispatcher;
import app.views.BatteryDialogBinding;

public class BatteryOptimizationDialog extends androidx.fragment.app.q_2 {
    public static final int DEFAULT_REQUEST_CODE;
    /**
     * Set by callers. The click listeners save preferences only while it is non-null, and z()
     * resets it to null after calling super.z().
     */
    public CallbackDispatcher presenter;

    static {
        DEFAULT_REQUEST_CODE = 0;
    }

    @Override
    public final void z() {
        super.z();
        presenter = null;
    }

    @Override
    public final Dialog V() {
        final CheckBox checkBox;
        final ConstraintLayout layoutRoot;
        final TextView btnCancel;
        BatteryDialogBinding binding;
        TextView btnSettings;
        View viewLine;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(N());
        LayoutInflater layoutInflater = N().getLayoutInflater();
        // Inflated with a null parent and attachToRoot false, so the view stays detached until
        // setView places it in the dialog.
        View viewRoot = layoutInflater.inflate(2131427402, null, false);
        // errorId always holds the ID currently being looked up, so when a lookup returns null the
        // exception at the end names exactly that view. Several lookups keep no reference; they
        // only require the view to exist.
        int errorId = 2131230878;
        if ((checkBox = (CheckBox) AppUtils.findViewByIdDeep(viewRoot, errorId)) != null) {
            errorId = 2131231031;
            if ((layoutRoot = (ConstraintLayout) AppUtils.findViewByIdDeep(viewRoot, errorId)) != null) {
                errorId = 2131231080;
                if ((AppUtils.findViewByIdDeep(viewRoot, errorId)) != null) {
                    errorId = 2131231592;
                    if ((btnCancel = (TextView) AppUtils.findViewByIdDeep(viewRoot, errorId)) != null) {
                        errorId = 2131231601;
                        if ((btnSettings = (TextView) AppUtils.findViewByIdDeep(viewRoot, errorId)) != null) {
                            errorId = 2131231619;
                            if ((AppUtils.findViewByIdDeep(viewRoot, errorId)) != null) {
                                errorId = 2131231654;
                                if ((AppUtils.findViewByIdDeep(viewRoot, errorId)) != null) {
                                    errorId = 2131231708;
                                    if ((AppUtils.findViewByIdDeep(viewRoot, errorId)) != null) {
                                        errorId = 2131231810;
                                        if (AppUtils.findViewByIdDeep(viewRoot, errorId) != null) {
                                            errorId = 2131231820;
                                            if ((viewLine = AppUtils.findViewByIdDeep(viewRoot, errorId)) != null) {
                                                // The binding is shared by both listeners, which
                                                // read its checkBox at click time rather than a
                                                // value captured here.
                                                binding = new BatteryDialogBinding((ConstraintLayout) viewRoot, checkBox, layoutRoot, btnCancel, btnSettings, viewLine);
                                                alertDialogBuilder.setView(viewRoot);
                                                btnCancel.setOnClickListener(new BatteryOptimizationClickListener(this,binding,0));
                                                btnSettings.setOnClickListener(new BatteryOptimizationClickListener(this,binding,1));


                                                Dialog alertDialog = alertDialogBuilder.create();
                                                // A touch outside the window does not cancel this
                                                // dialog, unlike EditInfoDialog and
                                                // OptionPickerDialog, which pass true.
                                                alertDialog.setCanceledOnTouchOutside(false);

                                                // The transparent window background lets the
                                                // layout's own shape show instead of the default
                                                // dialog frame, and 0.4 sets how strongly the
                                                // content behind is dimmed on the 0 to 1 scale.
                                                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                alertDialog.getWindow().setDimAmount(0.4f);
                                                return alertDialog;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(errorId)));
    }
}
