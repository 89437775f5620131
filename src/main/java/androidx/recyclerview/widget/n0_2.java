/*
 * A ListAdapter base class. Subclasses bind with g and create holders with h, and the final
 * framework overrides call these two. Lists given to q are compared by the diff callback, so only
 * changed rows are rebound.
 */
package androidx.recyclerview.widget;

import android.view.ViewGroup;

import java.util.List;

/**
 * ListAdapter under the shrunk name: p(i) = getItem, q(list) = submitList, g = onBindViewHolder,
 * h = onCreateViewHolder, d() = notifyDataSetChanged, e(i) = notifyItemChanged.
 */
public abstract class n0_2 extends ListAdapter<Object, x1_2> {
    /**
     * The callback decides which items are the same and whether their contents changed; the diff
     * depends on it.
     */
    public n0_2(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    public abstract void g(x1_2 holder, int position);

    public abstract x1_2 h(RecyclerView parent, int viewType);

    @Override
    public final void onBindViewHolder(x1_2 holder, int position) {
        g(holder, position);
    }

    @Override
    public final x1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return h((RecyclerView) parent, viewType);
    }

    /**
     * Reads the list most recently applied, which may lag a q call that is still being diffed.
     */
    public final Object p(int position) {
        return getItem(position);
    }

    /**
     * Diffing runs off the main thread, so the new items appear only once it finishes.
     */
    public final void q(List list) {
        submitList(list);
    }

    /**
     * Rebinds every visible row and ignores the diff result.
     */
    public final void d() {
        notifyDataSetChanged();
    }

    public final void e(int position) {
        notifyItemChanged(position);
    }
}
