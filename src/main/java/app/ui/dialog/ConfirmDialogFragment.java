/*
 * Builds a confirmation AlertDialog from an inflated layout and fills it from the public fields,
 * which V() reads once, so they must be set before it runs. The header shows either the title or
 * an icon, followed by the message and the confirm/cancel buttons. Each button gets a
 * DialogButtonListener (index 0 for confirm, 1 for cancel), which calls U(false, false) on this
 * fragment and then the matching method on listener. z() puts the fields back to their defaults.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.q_2;

import app.coroutine.AppUtils;

public class ConfirmDialogFragment extends q_2 {
    public static final int DEFAULT_STYLE = 0;
    /**
     * May stay null; button clicks then only call U(false, false) and report nothing.
     */
    public DialogActionListener listener;
    /**
     * Zero means no icon, and the title text is shown in the header instead.
     */
    public int iconResId;
    public String confirmText, cancelText, title, message;
    /**
     * When false, the cancel button is removed from the layout and its divider is hidden.
     */
    public boolean showCancel;

    public ConfirmDialogFragment() {
        this.title = "";
        this.message = "";
        this.confirmText = "";
        this.cancelText = "";
        this.showCancel = true;
    }

    @Override
    public final Dialog V() {
        AlertDialog.Builder builder = new AlertDialog.Builder(N());
        View view = N().getLayoutInflater().inflate(2131427404, null, false);
        // Tracks the first required child view that could not be found
        int missingId = 2131231088;
        // The lookups are chained, so the first null skips every later step and falls through to
        // the throw below. For example, if the content TextView is absent, missingId is left at
        // 2131231668 and that resource name goes into the message.
        ImageView imgHeadIcon = (ImageView) AppUtils.findViewByIdDeep(view, 2131231088);
        if (imgHeadIcon != null) {
            missingId = 2131231236;
            if ((ConstraintLayout) AppUtils.findViewByIdDeep(view, 2131231236) != null) {
                missingId = 2131231592;
                TextView tvBtnCancel = (TextView) AppUtils.findViewByIdDeep(view, 2131231592);
                if (tvBtnCancel != null) {
                    missingId = 2131231668;
                    TextView tvContent = (TextView) AppUtils.findViewByIdDeep(view, 2131231668);
                    if (tvContent != null) {
                        missingId = 2131231669;
                        TextView tvTitle = (TextView) AppUtils.findViewByIdDeep(view, 2131231669);
                        if (tvTitle != null) {
                            missingId = 2131231676;
                            TextView tvBtnConfirm = (TextView) AppUtils.findViewByIdDeep(view, 2131231676);
                            if (tvBtnConfirm != null) {
                                missingId = 2131231810;
                                if (AppUtils.findViewByIdDeep(view, 2131231810) != null) {
                                    missingId = 2131231820;
                                    View buttonDivider = AppUtils.findViewByIdDeep(view, 2131231820);
                                    if (buttonDivider != null) {
                                        builder.setView((ConstraintLayout) view);
                                        tvTitle.setText(this.title);
                                        tvContent.setText(this.message);
                                        if (!com.ttnet.org.chromium.base.k_2.E(this.confirmText)) {
                                            tvBtnConfirm.setText(this.confirmText);
                                        }
                                        if (!com.ttnet.org.chromium.base.k_2.E(this.cancelText)) {
                                            tvBtnCancel.setText(this.cancelText);
                                        }
                                        // The icon and the title share the header. A non-zero icon
                                        // shows the icon (VISIBLE 0) and removes the title (GONE
                                        // 8), and zero does the reverse.
                                        if (this.iconResId != 0) {
                                            imgHeadIcon.setVisibility(0);
                                            tvTitle.setVisibility(8);
                                            imgHeadIcon.setImageResource(this.iconResId);
                                        } else {
                                            imgHeadIcon.setVisibility(8);
                                            tvTitle.setVisibility(0);
                                        }
                                        if (this.showCancel) {
                                            tvBtnCancel.setVisibility(0);
                                            buttonDivider.setVisibility(0);
                                        } else {
                                            tvBtnCancel.setVisibility(8);
                                            buttonDivider.setVisibility(4);
                                        }
                                        // Index 0 leads to onConfirm, and any other index, here 1,
                                        // leads to onCancel.
                                        tvBtnConfirm.setOnClickListener(new DialogButtonListener(this, 0));
                                        tvBtnCancel.setOnClickListener(new DialogButtonListener(this, 1));
                                        AlertDialog dialog = builder.create();
                                        // Touches outside the dialog do not close it, so only the
                                        // buttons and the dialog's cancelable setting decide how
                                        // it closes.
                                        dialog.setCanceledOnTouchOutside(false);
                                        // ColorDrawable(0) is fully transparent, so only the
                                        // inflated layout's own background is visible, with the
                                        // content behind dimmed to 0.4.
                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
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
        // Turns the numeric ID of the first missing view into its resource name for the exception
        // text.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Restores the default texts, icon and listener
    @Override
    public final void z() {
        super.z();
        this.listener = null;
        this.iconResId = 0;
        this.showCancel = true;
        this.title = "";
        this.message = "";
        // confirmText is reset from a string resource, not to "". cancelText is not assigned here
        // and keeps its last value.
        this.confirmText = k(2131755375);
        this.p0 = true;
        // If a dialog is already held in u0, it is made cancelable as well; with none held, only
        // p0 is set.
        Dialog dialog = this.u0;
        if (dialog != null) {
            dialog.setCancelable(true);
        }
    }
}
