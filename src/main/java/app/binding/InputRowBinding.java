/*
 * Holds final references to a ConstraintLayout root, two TextViews, an EditText and a nested
 * title-bar binding, each assigned once from the constructor arguments. g() returns the root.
 * label1 and label2 share a type, so only argument position separates them.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class InputRowBinding implements d1.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView label1;

  @NonNull
  public final EditText input;

  @NonNull
  public final common.IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView label2;

  public InputRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label1,
      @NonNull EditText input, @NonNull common.IncludeTitleBarBinding titleBar,
      @NonNull TextView label2) {
    this.rootView = rootView;
    this.label1 = label1;
    this.input = input;
    this.titleBar = titleBar;
    this.label2 = label2;
  }

  @Override
  @NonNull
  public final View g() {
    return rootView;
  }
}
