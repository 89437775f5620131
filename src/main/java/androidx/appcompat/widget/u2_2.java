/*
 * A single TextWatcher type serves several screens. The kind given at construction decides how
 * target is cast and which of its refresh methods runs once an edit is applied. A kind that does
 * not match the type of target makes the cast throw ClassCastException on the first edit.
 */
package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.ys.yunfan.ui.RegisterActivity;
import com.ys.yunfan.ui.ReportActivity;
import com.ys.yunfan.ui.RetrievePasswordActivity;
import com.ys.yunfan.ui.UpdateEmailActivity;
import com.ys.yunfan.ui.UpdatePasswordActivity;
import com.ys.yunfan.ui.UpdatePhoneActivity;
import com.ys.yunfan.ui.fragment.AIFragment;

/**
 * Text watcher shared by the input screens; kind selects the screen whose state is refreshed after
 * each change.
 */
public final class u2_2 implements TextWatcher {
    /**
     * Fixed at construction; values 2 to 8 are handled, and any other value makes every edit a
     * no-op.
     */
    public final int kind;
    /**
     * The screen to refresh, which must be of the type its kind casts to.
     */
    public final Object target;

    public u2_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Left empty because all the work happens after the text has changed.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Left empty for the same reason; afterTextChanged sees the final text.
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (this.kind) {
            // The screens for 2 and 4 to 7 read their own fields again, so s itself is not passed.
            case 2:
                ((RegisterActivity) this.target).updateSubmitState();
                return;
            // Receives the full current length, including spaces, after each edit.
            case 3:
                ((ReportActivity) this.target).updateCounter(s.length());
                return;
            case 4:
                ((RetrievePasswordActivity) this.target).updateSubmitEnabled();
                return;
            case 5:
                ((UpdateEmailActivity) this.target).updateSubmitEnabled();
                return;
            case 6:
                ((UpdatePasswordActivity) this.target).updateSubmitEnabled();
                return;
            case 7:
                ((UpdatePhoneActivity) this.target).updateSubmitEnabled();
                return;
            // The text is trimmed, so input of only spaces such as "   " gives length 0 and keeps
            // send disabled.
            case 8:
                ((AIFragment) this.target).binding.sendButton.setEnabled(s.toString().trim().length() > 0);
                return;
            default:
        }
    }
}
