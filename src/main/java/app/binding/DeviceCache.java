/*
 * Holds the five views of a screen with a tab layout, a ViewPager2, a profile row and a title, and
 * gives the root through g() as d1.a_2 requires.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.angcyo.tablayout.DslTabLayout;
import com.hjq.shape.layout.ShapeConstraintLayout;

/**
 * Device detail page: the tab layout, the profile row, the title and the pager of the two report
 * pages.
 */
public final class DeviceCache implements d1.a_2 {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final ShapeConstraintLayout profileLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores each reference unchanged; nothing here links tabLayout to viewPager, so the page code
   * has to connect tabs and pages.
   */
  public DeviceCache(@NonNull ConstraintLayout root,
      @NonNull DslTabLayout tabLayout,
      @NonNull ShapeConstraintLayout profileLayout,
      @NonNull TextView titleText,
      @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.tabLayout = tabLayout;
    this.profileLayout = profileLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  /**
   * Returns root.
   */
  @Override
  @NonNull
  public final View g() {
    return root;
  }
}
