/*
 * Holds a ConstraintLayout root plus a nested title-bar binding, a RecyclerView, a
 * ShapeLinearLayout row and a TextView, each stored once in a final field by the constructor. Its
 * fields match CardListItemBinding one for one, and g() returns rootView.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeLinearLayout;

public final class ListItemBinding implements d1.a_2 {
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

  public ListItemBinding(@NonNull ConstraintLayout rootView,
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
