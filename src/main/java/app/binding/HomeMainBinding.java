/*
 * Keeps final references to a home screen: a ConstraintLayout root, a DslTabLayout, a
 * ShapeableImageView, a nested title-bar binding, two RecyclerViews, a title TextView and a
 * ViewFlipper. The constructor assigns its eight arguments in order, and g() returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.angcyo.tablayout.DslTabLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class HomeMainBinding implements d1.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final common.IncludeTitleBarBinding titleBar;

  @NonNull
  public final RecyclerView listView;

  /**
   * listView and gridView are both RecyclerView, so only their argument position in the
   * constructor tells them apart.
   */
  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewFlipper flipper;

  public HomeMainBinding(@NonNull ConstraintLayout rootView, @NonNull DslTabLayout tabLayout,
      @NonNull ShapeableImageView avatar, @NonNull common.IncludeTitleBarBinding titleBar,
      @NonNull RecyclerView listView, @NonNull RecyclerView gridView, @NonNull TextView title,
      @NonNull ViewFlipper flipper) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.avatar = avatar;
    this.titleBar = titleBar;
    this.listView = listView;
    this.gridView = gridView;
    this.title = title;
    this.flipper = flipper;
  }

  @Override
  @NonNull
  public final View g() {
    return rootView;
  }
}
