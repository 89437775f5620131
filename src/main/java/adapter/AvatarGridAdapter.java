/*
 * A grid adapter that shows one tile per avatar plus a final "custom avatar" tile. Callers replace
 * the whole list with q and move the check mark with setSelectedUrl, and both rebind every tile.
 * Each bind sets every view from scratch and attaches a new click listener, because RecyclerView
 * reuses one holder for different positions.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.w0_2;
import androidx.recyclerview.widget.x1_2;

import com.bumptech.glide.Glide;
import com.ys.yunfan.R;
import com.ys.yunfan.data.response.AIAvatarData;

import java.util.ArrayList;
import java.util.List;

import app.bridge.MultiTypeHandler;
import app.ui.dialog.DialogActionListener;
import app.ui.listener.ClickHandler;

/**
 * Grid of AI avatars: a tap on one goes to ClickHandler 1, the last tile adds a custom avatar
 * through actionCallback. The avatar whose icon URL is selectedUrl is marked.
 */
public final class AvatarGridAdapter extends w0_2 {
    /**
     * Holds AIAvatarData objects in display order; the add tile is not stored here and always sits
     * just after the last element.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Not read in this class.
     */
    public MultiTypeHandler clickHandler;
    /**
     * May be null, and then the add tile ignores taps.
     */
    public DialogActionListener actionCallback;
    /**
     * Compared by equals against each avatar's icon URL; null marks no avatar.
     */
    public String selectedUrl;

    /**
     * The list is copied into items rather than kept, so later changes to the caller's list do not
     * reach the grid until q is called again.
     */
    public final void q(List list) {
        this.items.clear();
        this.items.addAll(list);
        d();
    }

    /**
     * A full rebind is needed because both the old and the new selected tile may change, and only
     * the URL is known here, not their positions.
     */
    public final void setSelectedUrl(String url) {
        this.selectedUrl = url;
        d();
    }

    @Override
    public final int a() {
        // One more than the avatars so the add tile exists even when the list is empty: three
        // avatars give four tiles, and position 3 is the add tile.
        return this.items.size() + 1;
    }

    @Override
    public final void g(x1_2 holder, int position) {
        View row = holder.itemView;
        ImageView image = row.findViewById(R.id.avatar_image);
        TextView name = row.findViewById(R.id.avatar_name);
        View checked = row.findViewById(R.id.avatar_checked);
        // Position equal to the size is the extra tile; for three avatars that is position 3.
        if (position == this.items.size()) {
            image.setImageResource(R.drawable.ic_avatar_add);
            name.setText(R.string.title_custom_avatar);
            // Hidden explicitly because a recycled holder may still show the check from an avatar
            // it bound before.
            checked.setVisibility(View.GONE);
            row.setOnClickListener(v -> {
                if (this.actionCallback != null) {
                    this.actionCallback.onConfirm();
                }
            });
            return;
        }
        // Safe to index here because the add-tile case returned above, so position is below the
        // size.
        AIAvatarData avatar = (AIAvatarData) this.items.get(position);
        // A bundled drawable takes precedence, and the icon URL is then not loaded.
        if (avatar.getLocalSourceId() != null) {
            image.setImageResource(avatar.getLocalSourceId());
        } else {
            Glide.with(image).load(avatar.getIconUrl()).into(image);
        }
        name.setText(avatar.getName());
        // An avatar with a null icon URL is never checked, even when selectedUrl is also null.
        checked.setVisibility(avatar.getIconUrl() != null && avatar.getIconUrl().equals(this.selectedUrl) ? View.VISIBLE : View.GONE);
        row.setOnClickListener(new ClickHandler(this, 1, avatar));
    }

    @Override
    public final x1_2 h(RecyclerView parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to itself later.
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_avatar, parent, false);
        // x1_2 is abstract, so an empty anonymous subclass is enough to wrap the row.
        return new x1_2(row) {
        };
    }
}
