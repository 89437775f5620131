/*
 * Holds one eye-protection period row's ItemBinding and passes the binding's root LinearLayout to
 * the x1_2 base as the item view.
 */
package app.device.list;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.x1_2;

import app.holder.ItemBinding;

public final class EyeProtectViewHolder extends x1_2 {
    public final ItemBinding binding;

    public EyeProtectViewHolder(ItemBinding eyeProtectBinding) {
        super((LinearLayout) eyeProtectBinding.root);
        this.binding = eyeProtectBinding;
    }
}
