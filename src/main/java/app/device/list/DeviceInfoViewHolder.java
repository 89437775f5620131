/*
 * Holder that keeps an ItemBinding for DeviceListAdapter's type 1 rows, built on the binding's
 * getRoot view.
 */
package app.device.list;

import androidx.recyclerview.widget.x1_2;

import app.holder.ItemBinding;

public final class DeviceInfoViewHolder extends x1_2 {
    public final ItemBinding binding;

    public DeviceInfoViewHolder(ItemBinding itemBinding) {
        super(itemBinding.getRoot());
        this.binding = itemBinding;
    }
}
