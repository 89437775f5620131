/*
 * Builds a dialog with a year-month-day wheel, confirm and cancel buttons and an optional title. A
 * caller sets defaultDate, title and listener before V runs; V reads defaultDate and title but not
 * listener. The confirm handler receives this dialog and the binding, and the cancel handler
 * receives this dialog. Each required view is looked up in turn, and the first missing one ends V
 * with an exception that names it. The wheel is then styled, and V returns an AlertDialog with a
 * transparent, dimmed window.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import app.click.IndexedClickListener;
import app.coroutine.AppUtils;
import app.layout.DatePickerBinding;
import app.picker.DateValue;
import app.ui.listener.ClickHandler;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

import java.util.Calendar;
import java.util.Objects;

public class DatePickerDialog extends androidx.fragment.app.q_2 {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Starts as a fresh DateValue, so the wheel gets a default date unless a caller sets this
     * field to null.
     */
    public DateValue defaultDate = new DateValue();
    public DateSelectCallback listener;
    /**
     * Shown in the title view only when e_2.w(title) is false; otherwise the layout's own text
     * stays.
     */
    public String title;

    @Override
    public final Dialog V() {
        AlertDialog.Builder builder = new AlertDialog.Builder(N());
        View view = N().getLayoutInflater().inflate(2131427407, null, false);
        // i holds the ID being looked up next, so the exception at the end names the view whose
        // lookup returned null.
        int i = 2131230940;
        DateWheelLayout selectDateWheel = (DateWheelLayout) AppUtils.findViewByIdDeep(view, 2131230940);
        if (selectDateWheel != null) {
            i = 2131231031;
            ConstraintLayout mainContentLayout = (ConstraintLayout) AppUtils.findViewByIdDeep(view, 2131231031);
            if (mainContentLayout != null) {
                i = 2131231146;
                LinearLayout buttonLayout = (LinearLayout) AppUtils.findViewByIdDeep(view, 2131231146);
                if (buttonLayout != null) {
                    i = 2131231592;
                    TextView btnCanceled = (TextView) AppUtils.findViewByIdDeep(view, 2131231592);
                    if (btnCanceled != null) {
                        i = 2131231676;
                        TextView btnConfirm = (TextView) AppUtils.findViewByIdDeep(view, 2131231676);
                        if (btnConfirm != null) {
                            i = 2131231708;
                            TextView titleTv = (TextView) AppUtils.findViewByIdDeep(view, 2131231708);
                            if (titleTv != null) {
                                i = 2131231810;
                                View viewLine1 = AppUtils.findViewByIdDeep(view, 2131231810);
                                if (viewLine1 != null) {
                                    i = 2131231820;
                                    View viewLine = AppUtils.findViewByIdDeep(view, 2131231820);
                                    if (viewLine != null) {
                                        // Built from the views found above; its root, taken
                                        // through binding.a(), becomes the dialog content.
                                        DatePickerBinding binding = new DatePickerBinding((ConstraintLayout) view, selectDateWheel, mainContentLayout, buttonLayout, btnCanceled, btnConfirm, titleTv, viewLine1, viewLine, 2);
                                        builder.setView(binding.a());

                                        Calendar calendar = Calendar.getInstance();
                                        // Calendar field 1 is YEAR, 2 is MONTH and 5 is
                                        // DAY_OF_MONTH. MONTH counts from 0, so 1 is added: in
                                        // March, get(2) gives 2 and currentMonth becomes 3.
                                        int currentYear = calendar.get(1);
                                        int currentMonth = calendar.get(2) + 1;
                                        int currentDay = calendar.get(5);
                                        DateValue data = new DateValue();
                                        data.year = currentYear;
                                        data.month = currentMonth;
                                        data.day = currentDay;
                                        DateValue start = new DateValue();
                                        start.year = 2000;
                                        start.month = 1;
                                        start.day = 1;
                                        // n receives the DateValue for 1 January 2000 first, then
                                        // the same DateValue holding today's date for both
                                        // remaining arguments.
                                        selectDateWheel.n(start, data, data);

                                        // The padding comes from c_2.k on 0.0F. It goes after the
                                        // year label, on both sides of the month label and before
                                        // the day label, so only the gaps between labels are
                                        // padded.
                                        int values = com.bumptech.glide.c_2.k(O(), 0.0F);
                                        selectDateWheel.getYearLabelView().setPadding(0, 0, values, 0);
                                        selectDateWheel.getMonthLabelView().setPadding(values, 0, values, 0);
                                        selectDateWheel.getDayLabelView().setPadding(values, 0, 0, 0);

                                        selectDateWheel.setIndicatorEnabled(false);
                                        selectDateWheel.setCurtainEnabled(true);
                                        selectDateWheel.setAtmosphericEnabled(true);
                                        selectDateWheel.setCurtainColor(g().getColor(2131034895));
                                        selectDateWheel.setCurtainRadius(com.bumptech.glide.c_2.k(g(), 12.0F));
                                        // Only the year and day wheels get a curtain corner value,
                                        // 4 and 5; the month wheel keeps its own.
                                        selectDateWheel.getYearWheelView().setCurtainCorner(4);
                                        selectDateWheel.getDayWheelView().setCurtainCorner(5);
                                        // Three rows are visible. Selected and normal text share
                                        // one colour, and the selected text is bold. Sizes come
                                        // from c_2.F on 18 for the selected row and 15 for the
                                        // rest.
                                        selectDateWheel.setVisibleItemCount(3);
                                        selectDateWheel.setSelectedTextBold(true);
                                        selectDateWheel.setSelectedTextColor(g().getColor(2131034972));
                                        selectDateWheel.setTextColor(g().getColor(2131034972));
                                        selectDateWheel.setSelectedTextSize(com.bumptech.glide.c_2.F(g(), 18.0F));
                                        selectDateWheel.setTextSize(com.bumptech.glide.c_2.F(g(), 15.0F));
                                        // Objects.equals with null is true only for a null
                                        // defaultDate, so any non-null date is applied, after the
                                        // call to n above.
                                        if (!Objects.equals(defaultDate, null)) {
                                            selectDateWheel.setDefaultValue(defaultDate);
                                        }

                                        if (!com.bumptech.glide.e_2.w(title)) {
                                            titleTv.setText(title);
                                        }
                                        // Confirm gets a ClickHandler holding this dialog and the
                                        // binding, and cancel gets an IndexedClickListener holding
                                        // this dialog; V itself never reads the chosen date.
                                        btnConfirm.setOnClickListener(new ClickHandler(this, 9, binding));
                                        btnCanceled.setOnClickListener(new IndexedClickListener(14, this));
                                        Dialog dialog = builder.create();
                                        // Outside taps cancel the dialog. The transparent
                                        // background lets the layout's own shape show, and the
                                        // screen behind is dimmed to 0.4.
                                        dialog.setCanceledOnTouchOutside(true);
                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        dialog.getWindow().setDimAmount(0.4f);
                                        return dialog;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns that ID into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
