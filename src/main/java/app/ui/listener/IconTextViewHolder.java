package app.ui.listener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.x1_2;

/**
 * A row with an icon and a label. Either field is null if the row's layout lacks that id.
 */
public final class IconTextViewHolder extends x1_2 {

    /**
     * Item icon view reference
     */
    public final ImageView icon;

    /**
     * Item label view reference
     */
    public final TextView label;

    /**
     * Constructor to initialize view references
     *
     * @param itemView target holder view
     */
    public IconTextViewHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(2131231080);
        label = itemView.findViewById(2131231708);
    }
}
