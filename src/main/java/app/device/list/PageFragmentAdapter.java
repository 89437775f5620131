package app.device.list;

import androidx.fragment.app.s0_2;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.e_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter with one page per entry in pages.
 */
public final class PageFragmentAdapter extends e_2 {

    public final List pages;

    /**
     * The list is stored by reference, so later changes to it change the page count.
     */
    public PageFragmentAdapter(s0_2 fragmentManager, Lifecycle lifecycle, ArrayList pages) {
        super(fragmentManager, lifecycle);
        this.pages = pages;
    }

    @Override
    public final int a() {
        return this.pages.size();
    }
}
