/*
 * Holds the inflated add-device row for the device list adapter, keeping its binding so the
 * adapter can attach a click handler to the root layout.
 */
package app.device.list;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeLinearLayout;

import common.IncludeTitleBarBinding;

public final class AddDeviceViewHolder extends RecyclerView.ViewHolder {
    public final IncludeTitleBarBinding binding;

    public AddDeviceViewHolder(IncludeTitleBarBinding addDeviceBinding) {
        super((ShapeLinearLayout) addDeviceBinding.root);
        this.binding = addDeviceBinding;
    }
}
