/*
 * A FragmentStateAdapter base class in which subclasses give the page count through a.
 */
package androidx.viewpager2.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

/**
 * FragmentStateAdapter under the shrunk name: a() is getItemCount().
 */
public abstract class e_2 extends FragmentStateAdapter {
    public e_2(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    /**
     * Subclasses must also create each page fragment.
     */
    public abstract int a();

    @Override
    public final int getItemCount() {
        return a();
    }
}
