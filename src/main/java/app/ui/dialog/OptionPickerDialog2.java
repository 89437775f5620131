/*
 * Builds a picker dialog with two option wheels, filled from firstColumnItems and
 * secondColumnItems and both styled by configureWheel, plus confirm and cancel buttons. A caller
 * sets the lists, defaultPositions and callback before V runs; V reads the lists and positions but
 * not callback. The confirm handler receives this dialog and a PickerDialogBinding over both
 * wheels. Views are looked up one by one, and a missing one stops V with an exception naming it.
 * The window is styled only when it exists.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import app.binding.PickerDialogBinding;
import app.click.IndexedClickListener;
import app.coroutine.AppUtils;
import app.holder.HolderWrapper;
import app.ui.listener.ClickHandler;
import app.wheel.WheelPicker;

import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;

import java.util.ArrayList;
import java.util.List;

public class OptionPickerDialog2 extends androidx.fragment.app.q_2 {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Index 0 is the default for the first wheel and index 1 for the second. Only an array of
     * exactly two is used: {2, 0} passes 2 to the first wheel and 0 to the second, while null, {2}
     * or {2, 0, 1} leave both wheels at their own default.
     */
    public int[] defaultPositions;
    /**
     * Not read in V.
     */
    public HolderWrapper callback;
    /**
     * Raw lists; the constructor makes both empty, so setData gets a list even if the caller sets
     * nothing.
     */
    public List firstColumnItems;
    public List secondColumnItems;

    public OptionPickerDialog2() {
        firstColumnItems = new ArrayList<>();
        secondColumnItems = new ArrayList<>();
    }

    @Override
    public final Dialog V() {
        AlertDialog.Builder builder = new AlertDialog.Builder(N());
        View view = N().getLayoutInflater().inflate(2131427410, null, false);
        // resId holds the ID being looked up next, so the exception at the end names the missing
        // view.
        int resId = 2131231592;
        TextView btnCanceled = (TextView) AppUtils.findViewByIdDeep(view, 2131231592);
        if (btnCanceled != null) {
            resId = 2131231658;
            TextView currentMineTypeTv = (TextView) AppUtils.findViewByIdDeep(view, 2131231658);
            if (currentMineTypeTv != null) {
                resId = 2131231676;
                TextView btnConfirm = (TextView) AppUtils.findViewByIdDeep(view, 2131231676);
                if (btnConfirm != null) {
                    resId = 2131231695;
                    TextView titleTv = (TextView) AppUtils.findViewByIdDeep(view, 2131231695);
                    if (titleTv != null) {
                        resId = 2131231810;
                        View viewLine1 = AppUtils.findViewByIdDeep(view, 2131231810);
                        if (viewLine1 != null) {
                            resId = 2131231820;
                            View viewLine = AppUtils.findViewByIdDeep(view, 2131231820);
                            if (viewLine != null) {
                                resId = 2131231829;
                                // The second wheel's ID is checked before the first's, so when
                                // both are missing the exception names the second.
                                OptionWheelLayout secondWheel = (OptionWheelLayout) AppUtils.findViewByIdDeep(view, 2131231829);
                                if (secondWheel != null) {
                                    resId = 2131231830;
                                    LinearLayout mainContentLayout = (LinearLayout) AppUtils.findViewByIdDeep(view, 2131231830);
                                    if (mainContentLayout != null) {
                                        resId = 2131231857;
                                        OptionWheelLayout firstWheel = (OptionWheelLayout) AppUtils.findViewByIdDeep(view, 2131231857);
                                        if (firstWheel != null) {
                                            ConstraintLayout rootView = (ConstraintLayout) view;
                                            // The binding keeps the buttons, the two text views
                                            // and both wheels; the content layout and the divider
                                            // views are checked but left out of it.
                                            PickerDialogBinding binding = new PickerDialogBinding(rootView, btnCanceled, currentMineTypeTv, btnConfirm, titleTv, secondWheel, firstWheel);
                                            builder.setView(rootView);
                                            firstWheel.setData(firstColumnItems);
                                            secondWheel.setData(secondColumnItems);
                                            configureWheel(firstWheel);
                                            configureWheel(secondWheel);
                                            // Positions are applied after setData, so they index
                                            // into the lists just set.
                                            if (defaultPositions != null && defaultPositions.length == 2) {
                                                firstWheel.setDefaultPosition(defaultPositions[0]);
                                                secondWheel.setDefaultPosition(defaultPositions[1]);
                                            }
                                            // Confirm receives this dialog and the binding; cancel
                                            // gets an IndexedClickListener with this dialog.
                                            btnConfirm.setOnClickListener(new ClickHandler(this, 10, binding));
                                            btnCanceled.setOnClickListener(new IndexedClickListener(15, this));
                                            Dialog dialog = builder.create();
                                            dialog.setCanceledOnTouchOutside(true);
                                            Window window = dialog.getWindow();
                                            // Background and dim are skipped when the dialog has
                                            // no window.
                                            if (window != null) {
                                                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                window.setDimAmount(0.4f);
                                            }

                                            return dialog;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names that view's resource.
        String resourceName = view.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Gives both wheels one look: no indicator, curtain and atmospheric effect on, curtain corner
     * 1 with a radius from c_2.k on 12, and three visible rows. The selected text is not bold and
     * uses the same colour as the rest, both colours read through g(). Sizes come from c_2.F on 17
     * for the selected row and 15 for the others. V calls it once for each wheel.
     */
    public final void configureWheel(WheelPicker wheel) {
        wheel.setIndicatorEnabled(false);
        wheel.setCurtainEnabled(true);
        wheel.setAtmosphericEnabled(true);
        wheel.setCurtainColor(g().getColor(2131034895));
        wheel.setCurtainCorner(1);
        wheel.setCurtainRadius(com.bumptech.glide.c_2.k(g(), 12.0F));
        wheel.setVisibleItemCount(3);
        wheel.setSelectedTextBold(false);
        wheel.setSelectedTextColor(g().getColor(2131034972));
        wheel.setTextColor(g().getColor(2131034972));
        wheel.setSelectedTextSize(com.bumptech.glide.c_2.F(g(), 17.0F));
        wheel.setTextSize(com.bumptech.glide.c_2.F(g(), 15.0F));
    }
}
