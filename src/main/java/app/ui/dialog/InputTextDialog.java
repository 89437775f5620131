/*
 * Builds the text-entry dialog from its layout, checking each required view and throwing with the
 * name of the first one that is missing. Title, hint and starting text are copied into their views
 * only when k_2.E reports false for them. The input gets a length filter built from maxLength.
 * Confirm and cancel get click handlers that receive this dialog, and confirm also gets the
 * binding. Tapping outside does not dismiss this dialog.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import app.click.IndexedClickListener;
import app.coroutine.AppUtils;
import app.ui.listener.ClickHandler;

/**
 * Text input dialog with an optional title, hint and initial text. The input is capped at
 * maxLength characters and reported through listener.
 */
public class InputTextDialog extends androidx.fragment.app.q_2 {
    public static final int DEFAULT_VALUE = 0;
    public String title;
    public String hint;
    /**
     * Starting text for the input; it is written after the hint, so both can be set.
     */
    public String text;
    /**
     * Not read in V.
     */
    public SelectCallback listener;
    /**
     * Default cap of 20 characters; a new value must be set before V runs, because the filter is
     * built there.
     */
    public int maxLength = 20;

    @Override
    public final Dialog V() {
        AlertDialog.Builder builder = new AlertDialog.Builder(N());
        View view = N().getLayoutInflater().inflate(2131427405, null, false);
        // resId holds the ID being looked up next, so the exception at the end names the missing
        // view.
        int resId = 2131231236;
        ConstraintLayout mainContentLayout = (ConstraintLayout) AppUtils.findViewByIdDeep(view, 2131231236);
        if (mainContentLayout != null) {
            resId = 2131231592;
            TextView btnCanceled = (TextView) AppUtils.findViewByIdDeep(view, 2131231592);
            if (btnCanceled != null) {
                resId = 2131231668;
                EditText inputEt = (EditText) AppUtils.findViewByIdDeep(view, 2131231668);
                if (inputEt != null) {
                    resId = 2131231669;
                    TextView titleTv = (TextView) AppUtils.findViewByIdDeep(view, 2131231669);
                    if (titleTv != null) {
                        resId = 2131231676;
                        TextView btnConfirm = (TextView) AppUtils.findViewByIdDeep(view, 2131231676);
                        if (btnConfirm != null) {
                            resId = 2131231810;
                            View viewLine1 = AppUtils.findViewByIdDeep(view, 2131231810);
                            if (viewLine1 != null) {
                                resId = 2131231820;
                                View viewLine = AppUtils.findViewByIdDeep(view, 2131231820);
                                if (viewLine != null) {
                                    // Built over the views found above; binding.e is the input
                                    // field used below, and binding.a() supplies the dialog
                                    // content.
                                    android.support.v4.media.l binding = new android.support.v4.media.l((ConstraintLayout) view, mainContentLayout, btnCanceled, inputEt, titleTv, btnConfirm, viewLine1, viewLine, 2);
                                    if (!com.ttnet.org.chromium.base.k_2.E(null)) {
                                        ((EditText) binding.e).setText(null);
                                    }
                                    // Each of title, hint and text is copied only when k_2.E
                                    // reports false for it; otherwise the layout's own value
                                    // stays.
                                    if (!com.ttnet.org.chromium.base.k_2.E(title)) {
                                        ((TextView) binding.f).setText(title);
                                    }
                                    if (!com.ttnet.org.chromium.base.k_2.E(hint)) {
                                        ((EditText) binding.e).setHint(hint);
                                    }
                                    if (!com.ttnet.org.chromium.base.k_2.E(text)) {
                                        ((EditText) binding.e).setText(text);
                                    }

                                    // The length filter is installed after setText, and a TextView
                                    // applies filters when text is set, so a starting text longer
                                    // than maxLength stays whole and the cap applies only to later
                                    // edits. With maxLength 20 and a 25-character text, all 25
                                    // characters show, and further typing is refused.
                                    builder.setView(binding.a());
                                    ((EditText) binding.e).setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                                    ((TextView) binding.g).setOnClickListener(new ClickHandler(this, 11, binding));
                                    ((TextView) binding.d).setOnClickListener(new IndexedClickListener(16, this));
                                    Dialog dialog = builder.create();
                                    // Outside taps leave the dialog open.
                                    dialog.setCanceledOnTouchOutside(false);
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
        // Reached only when a lookup returned null; the message names that view's resource.
        String resourceName = view.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
