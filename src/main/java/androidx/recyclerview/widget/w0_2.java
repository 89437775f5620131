/*
 * A RecyclerView.Adapter base class. Subclasses give the count with a, bind with g and create
 * holders with h. There is no list here, so callers must call d or e after changing their own
 * data.
 */
package androidx.recyclerview.widget;

import android.view.ViewGroup;

/**
 * RecyclerView.Adapter under the shrunk name: a() = getItemCount, g = onBindViewHolder,
 * h = onCreateViewHolder, d() = notifyDataSetChanged, e(i) = notifyItemChanged.
 */
public abstract class w0_2 extends RecyclerView.Adapter<x1_2> {
    /**
     * Read every time the RecyclerView asks for the count, so it must match the data the subclass
     * is bound to.
     */
    public abstract int a();

    public abstract void g(x1_2 holder, int position);

    public abstract x1_2 h(RecyclerView parent, int viewType);

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final void onBindViewHolder(x1_2 holder, int position) {
        g(holder, position);
    }

    @Override
    public final x1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast holds because RecyclerView passes itself as the parent.
        return h((RecyclerView) parent, viewType);
    }

    public final void d() {
        notifyDataSetChanged();
    }

    public final void e(int position) {
        notifyItemChanged(position);
    }
}
