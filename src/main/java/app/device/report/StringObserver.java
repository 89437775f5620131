/*
 * Observer of String values for AIFragment whose onChanged always delegates to showText, which
 * posts work through runOnUiThread on the activity from e(). Variant 0 posts a DispatchRunnable
 * only when e_2.w returns false for the string and e() is non-null. Other variants post a
 * different task for every value.
 */
package app.device.report;

import androidx.lifecycle.Observer;

import com.ys.yunfan.ui.fragment.AIFragment;

import app.ui.listener.DispatchRunnable;

public final class StringObserver implements Observer<String> {
    public final int type;
    public final AIFragment fragment;

    public StringObserver(AIFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(String str) {
        switch (this.type) {
            case 0:
                showText(str);
                break;
            default:
                showText(str);
                break;
        }
    }

    public final void showText(String str) {
        switch (this.type) {
            case 0:
                if (!com.bumptech.glide.e_2.w(str) && this.fragment.e() != null) {
                    this.fragment.e().runOnUiThread(new DispatchRunnable(this, 3, str));
                }
                break;
            default:
                // Requires e() to be non-null, since this branch calls it without the check used
                // by variant 0.
                this.fragment.e().runOnUiThread(new com.tencent.bugly.proguard.d0_2(this, 17, str));
                break;
        }
    }
}
