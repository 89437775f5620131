/*
 * Clickable text span for the login and register screens. In mode 0 it passes LoginActivity and
 * RegisterActivity.class to k_2.F, in any other mode it finishes the RegisterActivity, and in both
 * it draws the link without an underline.
 */
package app.ui.listener;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ys.yunfan.ui.LoginActivity;
import com.ys.yunfan.ui.RegisterActivity;
import com.ys.yunfan.ui.base.BaseActivity;

public final class LinkSpan extends ClickableSpan {

    public final int mode;
    public final BaseActivity activity;

    public LinkSpan(BaseActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The cast needs a LoginActivity in mode 0, and the default branch needs a
                // RegisterActivity; any other activity type throws ClassCastException on click.
                com.ttnet.org.chromium.base.k_2.F((LoginActivity) this.activity, RegisterActivity.class);
                return;
            default:
                ((RegisterActivity) this.activity).finish();
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        switch (this.mode) {
            case 0:
                textPaint.setUnderlineText(false);
                return;
            default:
                textPaint.setUnderlineText(false);
        }
    }
}
