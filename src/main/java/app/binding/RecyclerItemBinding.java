/*
 * Holds final references to a ConstraintLayout root, a nested title-bar binding named title and a
 * RecyclerView named rv, all set by the constructor. g() returns the root so the caller can attach
 * the tree.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerItemBinding implements d1.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final common.IncludeTitleBarBinding title;

  @NonNull
  public final RecyclerView rv;

  public RecyclerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull common.IncludeTitleBarBinding title, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.title = title;
    this.rv = rv;
  }

  @Override
  @NonNull
  public final View g() {
    return rootView;
  }
}
