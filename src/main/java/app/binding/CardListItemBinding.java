/*
 * Keeps final references to a screen with a ConstraintLayout root, a nested title-bar binding, a
 * RecyclerView, a ShapeLinearLayout row and one TextView. The constructor stores its five
 * arguments in order, and g() returns the root so the caller can attach it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeLinearLayout;

public final class CardListItemBinding implements d1.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final common.IncludeTitleBarBinding titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeLinearLayout row;

  @NonNull
  public final TextView label;

  public CardListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull common.IncludeTitleBarBinding titleBar, @NonNull RecyclerView recyclerView,
      @NonNull ShapeLinearLayout row, @NonNull TextView label) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
    this.row = row;
    this.label = label;
  }

  @Override
  @NonNull
  public final View g() {
    return rootView;
  }
}
