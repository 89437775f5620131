/*
 * Keeps final references to a ConstraintLayout root, a DslTabLayout and a ViewPager2, set by the
 * constructor in that order. g() returns the root. Nothing in this class connects the tab layout
 * to the pager.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;

public final class TabPagerBinding implements d1.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final ViewPager2 pager;

  public TabPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DslTabLayout tabLayout, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public final View g() {
    return rootView;
  }
}
