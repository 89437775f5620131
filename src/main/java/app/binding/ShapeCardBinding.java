/*
 * Holds final references to a card screen: a ConstraintLayout root, a nested title-bar binding, a
 * LinearLayout container, a ShapeConstraintLayout card, three TextViews and one ShapeTextView. The
 * constructor stores its eight arguments in order, and g() returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ShapeCardBinding implements d1.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final common.IncludeTitleBarBinding titleBar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ShapeConstraintLayout card;

  @NonNull
  public final TextView label1;

  @NonNull
  public final ShapeTextView button;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  /**
   * The button argument sits between label1 and label2. The three labels share a type, so only
   * their position decides which field each one fills.
   */
  public ShapeCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull common.IncludeTitleBarBinding titleBar, @NonNull LinearLayout container,
      @NonNull ShapeConstraintLayout card, @NonNull TextView label1, @NonNull ShapeTextView button,
      @NonNull TextView label2, @NonNull TextView label3) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.container = container;
    this.card = card;
    this.label1 = label1;
    this.button = button;
    this.label2 = label2;
    this.label3 = label3;
  }

  @Override
  @NonNull
  public final View g() {
    return rootView;
  }
}
