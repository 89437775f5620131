/*
 * Holds final references to the views of a login form rooted in a ConstraintLayout: two
 * CheckBoxes, a custom agreement check box, three ImageViews, four TextViews, four EditTexts, two
 * ShapeTextViews and a ViewFlipper. The constructor takes eighteen arguments and copies each into
 * the field of the same name, and g() returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.view.ShapeTextView;
import com.ys.yunfan.ui.customview.AgreementCheckBox;

public final class LoginFormBinding implements d1.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final AgreementCheckBox agreement;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final TextView label1;

  @NonNull
  public final EditText input1;

  @NonNull
  public final EditText input2;

  @NonNull
  public final ShapeTextView button1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final EditText input3;

  @NonNull
  public final ShapeTextView button2;

  @NonNull
  public final TextView label4;

  @NonNull
  public final EditText input4;

  @NonNull
  public final ViewFlipper flipper;

  /**
   * Arguments interleave types, with labels, inputs and buttons alternating, and many of them
   * share a type. A misplaced EditText or TextView therefore still compiles but lands in the wrong
   * field, so keep the call in exactly this order.
   */
  public LoginFormBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox1,
      @NonNull CheckBox checkBox2, @NonNull AgreementCheckBox agreement,
      @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull ImageView icon3,
      @NonNull TextView label1, @NonNull EditText input1, @NonNull EditText input2,
      @NonNull ShapeTextView button1, @NonNull TextView label2, @NonNull TextView label3,
      @NonNull EditText input3, @NonNull ShapeTextView button2, @NonNull TextView label4,
      @NonNull EditText input4, @NonNull ViewFlipper flipper) {
    this.rootView = rootView;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.agreement = agreement;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.label1 = label1;
    this.input1 = input1;
    this.input2 = input2;
    this.button1 = button1;
    this.label2 = label2;
    this.label3 = label3;
    this.input3 = input3;
    this.button2 = button2;
    this.label4 = label4;
    this.input4 = input4;
    this.flipper = flipper;
  }

  @Override
  @NonNull
  public final View g() {
    return rootView;
  }
}
