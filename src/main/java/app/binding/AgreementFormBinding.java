/*
 * Holds final references to the views of an agreement form: a ConstraintLayout root, a custom
 * agreement check box, two tab ShapeTextViews, two TextViews, a ViewFlipper, and nested bindings
 * for a title bar, a header and a footer. The constructor fills all ten fields, and g() returns
 * the root so the caller can attach the whole tree.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.view.ShapeTextView;
import com.ys.yunfan.ui.customview.AgreementCheckBox;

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
  public final TextView submitButton;

  @NonNull
  public final ShapeTextView secondTab;

  @NonNull
  public final ShapeTextView firstTab;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final ViewFlipper flipper;

  /**
   * Ten arguments stored unchecked. The two tabs share a type, as do the two text views, so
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
    // Parameter names and field names differ here: label fills submitButton, button1 fills
    // secondTab, button2 fills firstTab and label2 fills agreementText, so callers must pass views
    // in parameter order, not field order.
    this.submitButton = label;
    this.secondTab = button1;
    this.firstTab = button2;
    this.agreementText = label2;
    this.flipper = flipper;
  }

  @Override
  @NonNull
  public final View g() {
    return rootView;
  }
}
