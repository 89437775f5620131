/*
 * Builds a picker with two option rows, each with a checkbox, and two wheels for a start and an
 * end time, and lays it out full width at the bottom of the screen. V() reads hourItems,
 * minuteItems, their default indexes, readOnly and selectedOption to fill the wheels and boxes, so
 * callers have to set them before it runs. Taps go to OptionPickerClickListener, which writes
 * selectedOption back, calls refreshCheckboxes, and on confirm passes the range to callback.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import app.common.PickerDialogBinding;
import app.coroutine.AppUtils;
import app.device.report.ListActionListener;
import app.wheel.WheelPicker;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

import java.util.List;

public class OptionPickerDialog extends androidx.fragment.app.q_2 {
    public static final int DEFAULT_CODE;
    /**
     * The listener reads this on confirm; when it is null, confirm calls U(false, false) and saves
     * nothing.
     */
    public ListActionListener callback;
    /**
     * Assigned only in V(). refreshCheckboxes and the listener both use it, so calling either
     * before V() dereferences null.
     */
    public PickerDialogBinding binding;
    /**
     * Start times as hour:minute strings, shown in wheelSecond. The listener casts the entry at
     * the current position to String and splits it on ":".
     */
    public List hourItems;
    /**
     * End times in the same form, shown in wheelFirst.
     */
    public List minuteItems;
    public int defaultHourIndex;
    public int defaultMinuteIndex;
    /**
     * When true, both wheels are disabled and option taps are ignored, but confirm still submits
     * the current values.
     */
    public boolean readOnly;
    /**
     * Only "1" and "2" tick a box; the initial empty value ticks none and makes confirm skip
     * saving.
     */
    public String selectedOption = "";

    static {
        DEFAULT_CODE = 0;
    }

    @Override
    public final void G() {
        super.G();

        // Returns early when there is no dialog or window yet, so the layout change applies only
        // after one exists.
        Dialog dialog = this.u0;
        if (dialog == null) return;

        Window window = dialog.getWindow();
        if (window == null) return;

        // Show the dialog as a full-width sheet at the bottom of the screen
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Clearing the decor padding lets the content reach the screen edges. The changed
        // attributes take effect only once they are passed back through setAttributes.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(layoutParams);
    }

    @Override
    public final Dialog V() {
        final AppCompatCheckBox checkBoxSecond,checkBoxFirst;
        final ConstraintLayout rootLayout;
        final OptionWheelLayout hourWheel,minuteWheel;
        final ShapeLinearLayout layoutFirst,layoutSecond;
        final ShapeTextView confirmBtn,cancelBtn;
        final AlertDialog.Builder builder = new AlertDialog.Builder(N());
        final LayoutInflater inflater = N().getLayoutInflater();
        final View dialogView = inflater.inflate(2131427422, null, false);
        // i tracks the ID being looked up, so the exception at the end names the first missing
        // view.
        int i = 2131230877;
        if ((checkBoxFirst = (AppCompatCheckBox) AppUtils.findViewByIdDeep(dialogView, i)) != null) {
            i = 2131230883;
            if ((checkBoxSecond = (AppCompatCheckBox) AppUtils.findViewByIdDeep(dialogView, i)) != null) {
                i = 2131230986;
                if ((minuteWheel= (OptionWheelLayout) AppUtils.findViewByIdDeep(dialogView, i)) != null) {
                    i = 2131231450;
                    if ((layoutFirst = (ShapeLinearLayout) AppUtils.findViewByIdDeep(dialogView, i)) != null) {
                        i = 2131231459;
                        if ((layoutSecond = (ShapeLinearLayout) AppUtils.findViewByIdDeep(dialogView, i)) != null) {
                            i = 2131231498;
                            if ((hourWheel = (OptionWheelLayout) AppUtils.findViewByIdDeep(dialogView, i)) != null) {
                                i = 2131231592;
                                if ((cancelBtn = (ShapeTextView) AppUtils.findViewByIdDeep(dialogView, i)) != null) {
                                    i = 2131231676;
                                    if ((confirmBtn = (ShapeTextView) AppUtils.findViewByIdDeep(dialogView, i)) != null) {
                                        rootLayout = (ConstraintLayout) dialogView;
                                        binding = new PickerDialogBinding(rootLayout, checkBoxFirst, checkBoxSecond, minuteWheel,layoutFirst, layoutSecond, hourWheel,cancelBtn, confirmBtn, 4);
                                        builder.setView(binding.getRoot());
                                        styleWheel((OptionWheelLayout)binding.wheelSecond);
                                        styleWheel((OptionWheelLayout)binding.wheelFirst);
                                        // This shows the incoming selectedOption. The following
                                        // lines disable both wheels in read-only mode and give
                                        // wheelSecond hourItems with defaultHourIndex and
                                        // wheelFirst minuteItems with defaultMinuteIndex. They
                                        // wire the option rows to listener indexes 0 and 1,
                                        // buttonSecond to 2 for submit, and buttonFirst to 3.
                                        refreshCheckboxes();
                                        ((OptionWheelLayout) binding.wheelSecond).setEnabled(!readOnly);
                                        ((OptionWheelLayout) binding.wheelSecond).setData(hourItems);
                                        ((OptionWheelLayout) binding.wheelSecond).setDefaultPosition(defaultHourIndex);
                                        ((OptionWheelLayout) binding.wheelFirst).setEnabled(!readOnly);
                                        ((OptionWheelLayout) binding.wheelFirst).setData(minuteItems);
                                        ((OptionWheelLayout) binding.wheelFirst).setDefaultPosition(defaultMinuteIndex);
                                        ((ShapeLinearLayout) ((PickerDialogBinding) binding).layoutSecond).setOnClickListener(new OptionPickerClickListener(this, 0));
                                        ((ShapeLinearLayout) ((PickerDialogBinding) binding).layoutFirst).setOnClickListener(new OptionPickerClickListener(this, 1));
                                        ((ShapeTextView) ((PickerDialogBinding) binding).buttonSecond).setOnClickListener(new OptionPickerClickListener(this, 2));
                                        ((ShapeTextView) ((PickerDialogBinding) binding).buttonFirst).setOnClickListener(new OptionPickerClickListener(this, 3));
                                        Dialog dialog = builder.create();
                                        dialog.setCanceledOnTouchOutside(true);
                                        final Window window = dialog.getWindow();
                                        // The window is null-checked here before the transparent
                                        // background and the 0.4 dim are applied.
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
        final String resId = dialogView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resId));
    }


    /**
     * Gives every wheel the same look: no indicator, a curtain with rounded corners, three visible
     * items, and one text color for selected and other items. Sizes come from c_2.F for 17 and 15.
     */
    public final void styleWheel(WheelPicker wheelPicker) {

        wheelPicker.setIndicatorEnabled(false);
        wheelPicker.setCurtainEnabled(true);
        wheelPicker.setAtmosphericEnabled(true);
        wheelPicker.setCurtainColor(g().getColor(2131034895));
        wheelPicker.setCurtainCorner(1);
        wheelPicker.setCurtainRadius(com.bumptech.glide.c_2.k(g(), 12.0f));
        wheelPicker.setVisibleItemCount(3);
        wheelPicker.setSelectedTextBold(false);
        wheelPicker.setSelectedTextColor(g().getColor(2131034972));
        wheelPicker.setTextColor(g().getColor(2131034972));
        wheelPicker.setSelectedTextSize(com.bumptech.glide.c_2.F(g(), 17.0f));
        wheelPicker.setTextSize(com.bumptech.glide.c_2.F(g(), 15.0f));
    }


    /**
     * Clears both boxes first so at most one ends up ticked: "1" ticks checkBoxSecond, "2" ticks
     * checkBoxFirst, and any other value leaves both clear.
     */
    public final void refreshCheckboxes(){
        ((AppCompatCheckBox) binding.checkBoxFirst).setChecked(false);
        ((AppCompatCheckBox) binding.checkBoxSecond).setChecked(false);
        if ("1".equals(selectedOption)) {

            ((AppCompatCheckBox) binding.checkBoxSecond).setChecked(true);
        } else if ("2".equals(selectedOption)) {

            ((AppCompatCheckBox) binding.checkBoxFirst).setChecked(true);
        }
    }

}
