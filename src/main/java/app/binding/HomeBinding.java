/*
 * Holds the home page's views, already found, as final fields so callers can reach them without
 * lookups. The constructor only stores what it is given, and g hands back the outer
 * ConstraintLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Home page: title bar, device grid and its pull-to-refresh layout.
 */
public final class HomeBinding implements d1.a_2 {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout titleBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public HomeBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout titleBar,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public final View g() {
        // Returns the same root instance that was passed to the constructor on every call; nothing
        // is inflated or looked up here.
        return root;
    }
}
