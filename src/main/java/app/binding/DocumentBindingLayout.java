/*
 * Holds the views of a screen that binds a device to a dossier: an avatar, an included title bar,
 * four measurement rows each with a left and a right text, birthday, gender and wearing-duration
 * rows, and texts for name, age, device, optometry time and the two actions. The constructor
 * stores each argument unchanged and g() returns rootView.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;

import common.IncludeTitleBarBinding;

/**
 * Views of the screen that binds a new device to a dossier (layout 2131427361). actionText opens
 * the dossier chooser and saveText saves the binding.
 */
public final class DocumentBindingLayout implements d1.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarImage;

  /**
   * An included binding rather than a View; its own views are reached through it.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  /**
   * Containers of the four measurement rows; each pairs by name with a Left and a Right text
   * below, e.g. myopiaLayout with myopiaLeftText and myopiaRightText.
   */
  @NonNull
  public final LinearLayout astigmiaLayout;

  @NonNull
  public final LinearLayout curvatureLayout;

  @NonNull
  public final LinearLayout myopiaLayout;

  @NonNull
  public final LinearLayout opticaxisLayout;

  /**
   * Three ShapeLinearLayout rows; only wearingDurationLayout has a text named after it,
   * wearingDurationText.
   */
  @NonNull
  public final ShapeLinearLayout birthdayLayout;

  @NonNull
  public final ShapeLinearLayout genderLayout;

  @NonNull
  public final ShapeLinearLayout wearingDurationLayout;

  /**
   * Field order is not screen order: actionText sits among the measurement texts and saveText near
   * the end, so read the constructor order rather than the screen.
   */
  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView astigmiaLeftText;

  @NonNull
  public final TextView astigmiaRightText;

  /**
   * No listener is set here; the screen must attach its own click handling to actionText and
   * saveText.
   */
  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView curvatureLeftText;

  @NonNull
  public final TextView curvatureRightText;

  @NonNull
  public final TextView deviceNameText;

  @NonNull
  public final TextView myopiaLeftText;

  @NonNull
  public final TextView myopiaRightText;

  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final TextView opticaxisLeftText;

  @NonNull
  public final TextView opticaxisRightText;

  @NonNull
  public final TextView optometryTimeText;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView wearingDurationText;

  /**
   * Twenty-five references, fifteen of them TextView, so a swapped pair of texts still compiles
   * and shows values under the wrong labels; pass them in field order.
   */
  public DocumentBindingLayout(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatarImage, @NonNull IncludeTitleBarBinding titleBar,
      @NonNull LinearLayout astigmiaLayout, @NonNull LinearLayout curvatureLayout,
      @NonNull LinearLayout myopiaLayout, @NonNull LinearLayout opticaxisLayout,
      @NonNull ShapeLinearLayout birthdayLayout, @NonNull ShapeLinearLayout genderLayout,
      @NonNull ShapeLinearLayout wearingDurationLayout, @NonNull TextView ageText,
      @NonNull TextView astigmiaLeftText, @NonNull TextView astigmiaRightText,
      @NonNull TextView actionText, @NonNull TextView curvatureLeftText,
      @NonNull TextView curvatureRightText, @NonNull TextView deviceNameText,
      @NonNull TextView myopiaLeftText, @NonNull TextView myopiaRightText,
      @NonNull TextView nickNameText, @NonNull TextView opticaxisLeftText,
      @NonNull TextView opticaxisRightText, @NonNull TextView optometryTimeText,
      @NonNull TextView saveText, @NonNull TextView wearingDurationText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.titleBar = titleBar;
    this.astigmiaLayout = astigmiaLayout;
    this.curvatureLayout = curvatureLayout;
    this.myopiaLayout = myopiaLayout;
    this.opticaxisLayout = opticaxisLayout;
    this.birthdayLayout = birthdayLayout;
    this.genderLayout = genderLayout;
    this.wearingDurationLayout = wearingDurationLayout;
    this.ageText = ageText;
    this.astigmiaLeftText = astigmiaLeftText;
    this.astigmiaRightText = astigmiaRightText;
    this.actionText = actionText;
    this.curvatureLeftText = curvatureLeftText;
    this.curvatureRightText = curvatureRightText;
    this.deviceNameText = deviceNameText;
    this.myopiaLeftText = myopiaLeftText;
    this.myopiaRightText = myopiaRightText;
    this.nickNameText = nickNameText;
    this.opticaxisLeftText = opticaxisLeftText;
    this.opticaxisRightText = opticaxisRightText;
    this.optometryTimeText = optometryTimeText;
    this.saveText = saveText;
    this.wearingDurationText = wearingDurationText;
  }

  @Override
  @NonNull
  public final View g() {
    // rootView is what g() hands out; every other view is reached through the fields.
    return rootView;
  }
}
