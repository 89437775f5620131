/*
 * Holds a guide page's binding and passes its root view to the holder base, so the page's views
 * are reached through binding.
 */
package app.ui.listener;

import androidx.recyclerview.widget.x1_2;

import app.views.GuideItemBinding;

/**
 * Row holder of a guide page.
 */
public final class BindingViewHolder extends x1_2 {
    public final GuideItemBinding binding;

    public BindingViewHolder(GuideItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
