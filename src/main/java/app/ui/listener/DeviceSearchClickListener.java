/*
 * Routes a click on the device search screen by kind: 0 finishes the activity, and every other
 * value starts the search again.
 */
package app.ui.listener;

import android.view.View;

import com.ys.yunfan.ui.DeviceSearchActivity;

/**
 * Clicks of the search screen: 0 (title) closes it, 1 (animation) searches again.
 */
public final class DeviceSearchClickListener implements View.OnClickListener {
    public final DeviceSearchActivity activity;
    public final int kind;

    public DeviceSearchClickListener(DeviceSearchActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0, not just 1, falls through to a new search.
        switch (this.kind) {
            case 0:
                this.activity.finish();
                return;
            default:
                this.activity.startSearch();
                return;
        }
    }
}
