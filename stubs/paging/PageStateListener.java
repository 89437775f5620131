package paging;

// Stand-in for a pager page-change callback (outside code).
public interface PageStateListener {
    void onIndexChanged(int index);

    void onScrollState(int state);
}
