/*
 * Holder that keeps a DeviceItemBinding for DeviceListAdapter's type 0 rows; the binding's root,
 * cast to ShapeLinearLayout, goes to the x1_2 constructor.
 */
package app.device.list;

import androidx.recyclerview.widget.x1_2;

import app.widget.DeviceItemBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

public final class DeviceItemViewHolder extends x1_2 {
    public final DeviceItemBinding binding;

    public DeviceItemViewHolder(DeviceItemBinding deviceItemBinding) {
        super((ShapeLinearLayout) deviceItemBinding.root);
        this.binding = deviceItemBinding;
    }
}
