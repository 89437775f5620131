package app.device.list;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import layouts.EyeProtectBinding;

public final class EyeProtectViewHolder extends RecyclerView.ViewHolder {
    public final EyeProtectBinding binding;

    public EyeProtectViewHolder(EyeProtectBinding eyeProtectBinding) {
        // The binding's root must be a LinearLayout, or the cast throws.
        super((LinearLayout) eyeProtectBinding.root);
        this.binding = eyeProtectBinding;
    }
}
