/*
 * Keeps final references to a list screen: a ConstraintLayout root, a nested title-bar binding, a
 * LinearLayout container, a RecyclerView and a TextView. The constructor stores its five arguments
 * in the order given, and g() returns the root, not the container, for attaching the tree.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class LinearListBinding implements d1.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final common.IncludeTitleBarBinding titleBar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView label;

  public LinearListBinding(@NonNull ConstraintLayout rootView,
      @NonNull common.IncludeTitleBarBinding titleBar, @NonNull LinearLayout container,
      @NonNull RecyclerView recyclerView, @NonNull TextView label) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.container = container;
    this.recyclerView = recyclerView;
    this.label = label;
  }

  @Override
  @NonNull
  public final View g() {
    return rootView;
  }
}
