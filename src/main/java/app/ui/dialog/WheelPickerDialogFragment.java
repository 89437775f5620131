/*
 * Builds an AlertDialog holding a title, a styled option wheel and confirm/cancel buttons, all
 * taken from an inflated layout. The wheel's data comes from items, either as they are or passed
 * through formatter one index at a time. selectedIndex, set directly or by selectItem, becomes the
 * wheel's default position. V() reads these fields only once, when it builds the dialog, so
 * setItems, formatter, selectItem and title must be set before it runs. The cancel and confirm
 * text views get ClickHandler and IndexedClickListener as their click handlers.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.q_2;

import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;

import app.click.IndexedClickListener;
import app.wheel.WheelPicker;
import app.ui.listener.ClickHandler;
import app.coroutine.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class WheelPickerDialogFragment extends q_2 {
    public static final int DEFAULT_STYLE = 0;
    public String title;
    public OnIndexSelectedListener listener;
    /**
     * Raw list whose elements are cast to String by the formatting loop and by selectItem.
     */
    public List items;
    /**
     * Cleared by setItems, so a formatter has to be assigned after the list.
     */
    public ItemFormatter formatter;
    /**
     * Defaults to 0, so the wheel starts at the first row unless it is set.
     */
    public int selectedIndex;
    /**
     * When true, the wheel is built disabled.
     */
    public boolean disabled;

    public WheelPickerDialogFragment() {
        this.title = "";
        this.disabled = false;
    }

    @Override
    public final Dialog V() {
        AlertDialog.Builder builder = new AlertDialog.Builder(N());
        View view = N().getLayoutInflater().inflate(2131427419, null, false);
        // Tracks the first required child view that could not be found
        int missingId = 2131231031;
        // Same chained lookup as in ConfirmDialogFragment, but over seven required views; for
        // example, a missing divider leaves missingId at 2131231810 for the exception message.
        ConstraintLayout contentLayout = (ConstraintLayout) AppUtils.findViewByIdDeep(view, 2131231031);
        if (contentLayout != null) {
            missingId = 2131231592;
            TextView tvCancel = (TextView) AppUtils.findViewByIdDeep(view, 2131231592);
            if (tvCancel != null) {
                missingId = 2131231676;
                TextView tvConfirm = (TextView) AppUtils.findViewByIdDeep(view, 2131231676);
                if (tvConfirm != null) {
                    missingId = 2131231708;
                    TextView tvTitle = (TextView) AppUtils.findViewByIdDeep(view, 2131231708);
                    if (tvTitle != null) {
                        missingId = 2131231810;
                        View divider = AppUtils.findViewByIdDeep(view, 2131231810);
                        if (divider != null) {
                            missingId = 2131231820;
                            View buttonDivider = AppUtils.findViewByIdDeep(view, 2131231820);
                            if (buttonDivider != null) {
                                missingId = 2131231830;
                                OptionWheelLayout wheelLayout = (OptionWheelLayout) AppUtils.findViewByIdDeep(view, 2131231830);
                                if (wheelLayout != null) {
                                    android.support.v4.media.l binding = new android.support.v4.media.l((ConstraintLayout) view,
                                            contentLayout, tvCancel, tvConfirm, tvTitle, divider, buttonDivider, wheelLayout, 3);
                                    builder.setView(binding.a());
                                    ((TextView) binding.f).setText(this.title);
                                    // The wheel shows three rows over a rounded curtain. Selected
                                    // and other rows share one color and are not bold, so only the
                                    // sizes passed as 17.0f and 15.0f set them apart.
                                    WheelPicker picker = (OptionWheelLayout) binding.i;
                                    picker.setIndicatorEnabled(false);
                                    picker.setCurtainEnabled(true);
                                    picker.setAtmosphericEnabled(true);
                                    picker.setCurtainColor(g().getColor(2131034895));
                                    picker.setCurtainCorner(1);
                                    picker.setCurtainRadius(com.bumptech.glide.c_2.k(g(), 12.0f));
                                    picker.setVisibleItemCount(3);
                                    picker.setSelectedTextBold(false);
                                    picker.setSelectedTextColor(g().getColor(2131034972));
                                    picker.setTextColor(g().getColor(2131034972));
                                    picker.setSelectedTextSize(com.bumptech.glide.c_2.F(g(), 17.0f));
                                    picker.setTextSize(com.bumptech.glide.c_2.F(g(), 15.0f));
                                    List items = this.items;
                                    // A null list leaves the wheel without data.
                                    if (items != null) {
                                        if (this.formatter != null) {
                                            // The labels go into a new list while items stays
                                            // unchanged, so selectItem still compares raw strings.
                                            // For example, items ["A","B"] with a formatter
                                            // returning (i+1)+". "+s shows "1. A" and "2. B".
                                            ArrayList arrayList = new ArrayList();
                                            for (int i = 0; i < this.items.size(); i++) {
                                                arrayList.add(this.formatter.format(i, (String) this.items.get(i)));
                                            }
                                            ((OptionWheelLayout) binding.i).setData(arrayList);
                                        } else {
                                            ((OptionWheelLayout) binding.i).setData(items);
                                        }
                                    }
                                    ((OptionWheelLayout) binding.i).setEnabled(!this.disabled);
                                    ((OptionWheelLayout) binding.i).setDefaultPosition(this.selectedIndex);
                                    ((TextView) binding.e).setOnClickListener(new ClickHandler(this, 12, binding));
                                    ((TextView) binding.d).setOnClickListener(new IndexedClickListener(17, this));
                                    AlertDialog dialog = builder.create();
                                    // Unlike the confirmation dialog, touching outside this one
                                    // closes it.
                                    dialog.setCanceledOnTouchOutside(true);
                                    Window window = dialog.getWindow();
                                    // The window may be null, so the transparent background and
                                    // 0.4 dim are applied only when one exists.
                                    if (window != null) {
                                        window.setBackgroundDrawable(new ColorDrawable(0));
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
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * A null argument is ignored and the previous list is kept. A new list drops any formatter,
     * and selectedIndex is left as it was.
     */
    public final void setItems(List items) {
        if (items == null) {
            return;
        }
        this.items = items;
        this.formatter = null;
    }

    /**
     * Linear search in which the first equal item wins; for example, with ["a","b","b"] the call
     * selectItem("b") sets 1. When nothing matches, selectedIndex stays unchanged. items must
     * already be set, because its size is read directly.
     */
    public final void selectItem(String item) {
        for (int i = 0; i < this.items.size(); i++) {
            if (((String) this.items.get(i)).equals(item)) {
                this.selectedIndex = i;
                return;
            }
        }
    }
}
