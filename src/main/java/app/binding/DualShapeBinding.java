/*
 * Holds final references to a ConstraintLayout root, a nested title-bar binding and two
 * ShapeLinearLayout rows, each set once by the constructor. g() returns the root, and because row1
 * and row2 share a type, the compiler does not check their argument order.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeLinearLayout;

public final class DualShapeBinding implements d1.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final common.IncludeTitleBarBinding titleBar;

  @NonNull
  public final ShapeLinearLayout row1;

  @NonNull
  public final ShapeLinearLayout row2;

  public DualShapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull common.IncludeTitleBarBinding titleBar, @NonNull ShapeLinearLayout row1,
      @NonNull ShapeLinearLayout row2) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.row1 = row1;
    this.row2 = row2;
  }

  @Override
  @NonNull
  public final View g() {
    return rootView;
  }
}
