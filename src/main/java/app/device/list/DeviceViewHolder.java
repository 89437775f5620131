/*
 * Holds one device card's binding, built by DeviceListAdapter2, and passes the binding's b layout
 * to the base class as the item's root view.
 */
package app.device.list;

import androidx.recyclerview.widget.RecyclerView;

import android.support.v4.media.l;

import com.hjq.shape.layout.ShapeConstraintLayout;

public final class DeviceViewHolder extends RecyclerView.ViewHolder {
    public final l binding;

    public DeviceViewHolder(l itemBinding) {
        super((ShapeConstraintLayout) itemBinding.b);
        this.binding = itemBinding;
    }
}
