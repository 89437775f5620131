package androidx.swiperefreshlayout.widget;

/** SwipeRefreshLayout's refresh listener under its shrunk name: h() is onRefresh(). */
public interface j_2 extends SwipeRefreshLayout.OnRefreshListener {
    void h();

    @Override
    default void onRefresh() {
        h();
    }
}
