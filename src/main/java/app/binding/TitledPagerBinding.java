/*
 * Holds final references to a ConstraintLayout root, a title TextView and a ViewPager2, each
 * assigned once from the constructor. There is no title-bar binding here, and g() returns the
 * root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

public final class TitledPagerBinding implements d1.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager2 pager;

  public TitledPagerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.title = title;
    this.pager = pager;
  }

  @Override
  @NonNull
  public final View g() {
    return rootView;
  }
}
