/*
 * Holds final references to a profile header screen: a ConstraintLayout root, a ShapeableImageView
 * avatar, a nested title-bar binding, five ShapeLinearLayout rows and three TextViews. The
 * constructor assigns its eleven arguments to fields with matching names, and g() returns the
 * root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class ProfileHeaderBinding implements d1.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final common.IncludeTitleBarBinding titleBar;

  @NonNull
  public final ShapeLinearLayout row1;

  @NonNull
  public final ShapeLinearLayout row2;

  @NonNull
  public final ShapeLinearLayout row3;

  @NonNull
  public final ShapeLinearLayout row4;

  @NonNull
  public final ShapeLinearLayout row5;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  /**
   * row1 to row5 share one type and label1 to label3 share another, so the compiler cannot catch a
   * reordered argument. Position alone decides which row or label each field holds.
   */
  public ProfileHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull common.IncludeTitleBarBinding titleBar,
      @NonNull ShapeLinearLayout row1, @NonNull ShapeLinearLayout row2,
      @NonNull ShapeLinearLayout row3, @NonNull ShapeLinearLayout row4,
      @NonNull ShapeLinearLayout row5, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull TextView label3) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.titleBar = titleBar;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
  }

  @Override
  @NonNull
  public final View g() {
    return rootView;
  }
}
