package androidx.fragment.app;

/**
 * Bridge for the fragment transaction as the shrunk code calls it: g(0, fragment, tag, 1) adds a
 * headless fragment, i(fragment) removes one, d() commits allowing state loss.
 */
public final class a_2 {
    public final FragmentTransaction transaction;

    public a_2(FragmentManager fragmentManager) {
        this.transaction = fragmentManager.beginTransaction();
    }

    public final void g(int containerViewId, Fragment fragment, String tag, int opcmd) {
        this.transaction.add(containerViewId, fragment, tag);
    }

    public final void i(Fragment fragment) {
        this.transaction.remove(fragment);
    }

    public final int d() {
        return this.transaction.commitAllowingStateLoss();
    }
}
