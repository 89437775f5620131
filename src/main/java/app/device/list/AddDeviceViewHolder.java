package app.device.list;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeLinearLayout;

import bindings.AddDeviceBinding;

public final class AddDeviceViewHolder extends RecyclerView.ViewHolder {
    public final AddDeviceBinding binding;

    public AddDeviceViewHolder(AddDeviceBinding addDeviceBinding) {
        // The binding's root must be a ShapeLinearLayout, or the cast throws.
        super((ShapeLinearLayout) addDeviceBinding.root);
        this.binding = addDeviceBinding;
    }
}
