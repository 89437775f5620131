/*
 * Serves a list of Fragment objects as pages: a returns the list's size, and createFragment
 * returns the stored Fragment at that position. The list is kept as passed, so a position yields
 * the same instance on every call, and later changes to the list show through.
 */
package app.device.list;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.e_2;

import java.util.ArrayList;
import java.util.List;

public final class PageFragmentAdapter extends e_2 {

    public final List pages;

    public PageFragmentAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, ArrayList pages) {
        super(fragmentManager, lifecycle);
        this.pages = pages;
    }

    @Override
    public final int a() {
        return this.pages.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        return (Fragment) this.pages.get(position);
    }
}
