/*
 * Holds a root container with its list and the pull-to-refresh layout. The constructor stores the
 * three views as given, and g returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A list inside a pull-to-refresh layout.
 */
public final class RefreshGridBinding implements d1.a_2 {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * MultiCallback reads this layout's isRefreshing state to ignore article taps while a refresh
     * is running.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public RefreshGridBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public final View g() {
        return rootView;
    }
}
