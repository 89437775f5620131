/*
 * Groups a root container, its title text and a ViewPager2. The constructor stores them unchanged,
 * g exposes only the root, and callers reach the title and pager through the public fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

/**
 * A title line over a pager.
 */
public final class PagerTitleBinding implements d1.a_2 {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView title;
    @NonNull
    public final ViewPager2 pager;

    public PagerTitleBinding(@NonNull ConstraintLayout root, @NonNull TextView title,
            @NonNull ViewPager2 pager) {
        this.root = root;
        this.title = title;
        this.pager = pager;
    }

    @Override
    @NonNull
    public final View g() {
        return root;
    }
}
