package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The root is a LinearLayout, not a ConstraintLayout. header and titleBar are nested bindings, not
 * plain views.
 */
public final class LinearTabBinding implements d1.a_2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IncludeHeaderBinding header;

  @NonNull
  public final common.IncludeTitleBarBinding titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  public LinearTabBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeHeaderBinding header, @NonNull common.IncludeTitleBarBinding titleBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
  }

  /**
   * Returns the LinearLayout root.
   */
  @Override
  @NonNull
  public final View g() {
    return rootView;
  }
}
