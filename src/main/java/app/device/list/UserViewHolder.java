/*
 * Holder that keeps an ImageCardBaseBinding for UserCountryAdapter's user rows, with binding.c as
 * the holder view.
 */
package app.device.list;

import androidx.recyclerview.widget.x1_2;

import app.binding.ImageCardBaseBinding;

public final class UserViewHolder extends x1_2 {
    public final ImageCardBaseBinding binding;

    public UserViewHolder(ImageCardBaseBinding binding) {
        super(binding.c);
        this.binding = binding;
    }
}
