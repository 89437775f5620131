package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The root is a LinearLayout, not a ConstraintLayout. bands and title are nested bindings, not
 * plain views.
 */
public final class LinearTabBinding implements d1.a_2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EqBandsBinding bands;

  @NonNull
  public final common.IncludeTitleBarBinding title;

  @NonNull
  public final RecyclerView rv;

  public LinearTabBinding(@NonNull LinearLayout rootView,
      @NonNull EqBandsBinding bands, @NonNull common.IncludeTitleBarBinding title,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.bands = bands;
    this.title = title;
    this.rv = rv;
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
