package app.binding;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.view.ShapeTextView;
import com.ys.yunfan.ui.customview.AgreementCheckBox;

/**
 * Mixes plain views with three nested bindings: titleBar, header and footer.
 */
public final class AgreementFormBinding implements d1.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AgreementCheckBox agreement;

  @NonNull
  public final common.IncludeTitleBarBinding titleBar;

  @NonNull
  public final LoginFormBinding2 header;

  @NonNull
  public final ExtendedFormBinding footer;

  @NonNull
  public final TextView label;

  @NonNull
  public final ShapeTextView button1;

  @NonNull
  public final ShapeTextView button2;

  @NonNull
  public final TextView label2;

  @NonNull
  public final ViewFlipper flipper;

  /**
   * Ten arguments stored unchecked. button1 and button2 share a type, as do label and label2, so
   * swapped arguments still compile.
   */
  public AgreementFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull AgreementCheckBox agreement, @NonNull common.IncludeTitleBarBinding titleBar,
      @NonNull LoginFormBinding2 header, @NonNull ExtendedFormBinding footer,
      @NonNull TextView label, @NonNull ShapeTextView button1, @NonNull ShapeTextView button2,
      @NonNull TextView label2, @NonNull ViewFlipper flipper) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.titleBar = titleBar;
    this.header = header;
    this.footer = footer;
    this.label = label;
    this.button1 = button1;
    this.button2 = button2;
    this.label2 = label2;
    this.flipper = flipper;
  }

  /**
   * Returns rootView.
   */
  @Override
  @NonNull
  public final View g() {
    return rootView;
  }
}
