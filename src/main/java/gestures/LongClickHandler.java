/*
 * Handles a long press by building a confirmation dialog from the adapter's home fragment, with a
 * listener that holds the pressed device. It then shows the dialog under a tag made from the
 * fragment's W field.
 */
package gestures;

import android.view.View;

import com.ys.yunfan.R;
import com.ys.yunfan.data.response.DeviceInfo;

import app.device.list.DeviceListAdapter2;
import app.device.report.HomeFragment;
import app.ui.dialog.ConfirmDialogFragment;
import app.work.TaggedHolder;

/**
 * Long press on a device card (kind 3): asks to unbind the device; confirming unbinds it.
 */
public final class LongClickHandler implements View.OnLongClickListener {
    public final Object target;
    public final int kind;
    public final Object item;

    public LongClickHandler(Object target, int kind, Object item) {
        this.target = target;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        DeviceListAdapter2 adapter = (DeviceListAdapter2) this.target;
        HomeFragment fragment = adapter.secondaryView.fragment;
        ConfirmDialogFragment dialog = new ConfirmDialogFragment();
        dialog.title = fragment.getString(2131755579);
        dialog.message = fragment.getString(R.string.unbind_device_tip);
        dialog.listener = new TaggedHolder((DeviceInfo) this.item, adapter.secondaryView, 0);
        // If showing the dialog throws IllegalStateException, the press is dropped silently but is
        // still reported as handled.
        try {
            dialog.X(fragment.f(), fragment.W + "_unbind");
        } catch (IllegalStateException ignored) {
        }
        // Returning true tells Android the long press was consumed.
        return true;
    }
}
