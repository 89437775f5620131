/*
 * Holds final references to a ConstraintLayout root, a nested title-bar binding and a
 * RecyclerView, each assigned once by the constructor. g() returns the root so the whole screen
 * can be attached.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class SimpleListBinding implements d1.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final common.IncludeTitleBarBinding titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  public SimpleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull common.IncludeTitleBarBinding titleBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View g() {
    return rootView;
  }
}
