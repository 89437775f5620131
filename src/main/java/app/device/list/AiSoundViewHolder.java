package app.device.list;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.x1_2;

/**
 * Holds the AI voice row binding. Its ConstraintLayout b is the item view.
 */
public final class AiSoundViewHolder extends x1_2 {
    public final androidx.appcompat.widget.v_2 binding;

    public AiSoundViewHolder(androidx.appcompat.widget.v_2 binding) {
        super((ConstraintLayout) binding.b);
        this.binding = binding;
    }
}
