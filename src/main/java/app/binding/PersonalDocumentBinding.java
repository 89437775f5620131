/*
 * Bundles the dossier screen's views into one immutable holder: the constructor assigns each of
 * its twenty-six arguments to the matching final field, and g returns rootView. Eye measures come
 * as left/right TextView pairs, with single texts for age, nickname, optometry time and wearing
 * duration. titleBar is a nested binding, not a plain view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;

import common.IncludeTitleBarBinding;

/**
 * Views of the personal dossier screen (layout 2131427373). arrowView is the header arrow and
 * expandLayout the eye-data section it folds.
 */
public final class PersonalDocumentBinding implements d1.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarImage;

  /**
   * A binding object rather than a View, so the title bar's inner views are reached through its
   * own fields; g never returns it.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final ImageView arrowView;

  /**
   * The rows are named by position, and the third slot in the argument order is taken by
   * expandLayout, so there is no thirdRow.
   */
  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout expandLayout;

  @NonNull
  public final LinearLayout fourthRow;

  @NonNull
  public final LinearLayout fifthRow;

  @NonNull
  public final ShapeLinearLayout firstCard;

  @NonNull
  public final ShapeLinearLayout secondCard;

  @NonNull
  public final LinearLayout sixthRow;

  @NonNull
  public final ShapeLinearLayout thirdCard;

  @NonNull
  public final TextView ageText;

  /**
   * Each eye measure is a left/right pair; keep each pair's argument order in step with its
   * fields, or the two sides will show swapped values.
   */
  @NonNull
  public final TextView astigmiaLeftText;

  @NonNull
  public final TextView astigmiaRightText;

  @NonNull
  public final TextView curvatureLeftText;

  @NonNull
  public final TextView curvatureRightText;

  @NonNull
  public final TextView myopiaLeftText;

  @NonNull
  public final TextView myopiaRightText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView opticaxisLeftText;

  @NonNull
  public final TextView opticaxisRightText;

  @NonNull
  public final TextView optometryTimeText;

  /**
   * A text of this layout itself, separate from the included titleBar binding.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView wearingDurationText;

  /**
   * Many arguments share the TextView or LinearLayout type, so the compiler cannot catch two
   * swapped arguments; callers must keep this exact order.
   */
  public PersonalDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatarImage, @NonNull IncludeTitleBarBinding titleBar,
      @NonNull ImageView arrowView, @NonNull LinearLayout firstRow,
      @NonNull LinearLayout secondRow, @NonNull LinearLayout expandLayout,
      @NonNull LinearLayout fourthRow, @NonNull LinearLayout fifthRow,
      @NonNull ShapeLinearLayout firstCard, @NonNull ShapeLinearLayout secondCard,
      @NonNull LinearLayout sixthRow, @NonNull ShapeLinearLayout thirdCard,
      @NonNull TextView ageText, @NonNull TextView astigmiaLeftText,
      @NonNull TextView astigmiaRightText, @NonNull TextView curvatureLeftText,
      @NonNull TextView curvatureRightText, @NonNull TextView myopiaLeftText,
      @NonNull TextView myopiaRightText, @NonNull TextView nicknameText,
      @NonNull TextView opticaxisLeftText, @NonNull TextView opticaxisRightText,
      @NonNull TextView optometryTimeText, @NonNull TextView titleText,
      @NonNull TextView wearingDurationText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.titleBar = titleBar;
    this.arrowView = arrowView;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.expandLayout = expandLayout;
    this.fourthRow = fourthRow;
    this.fifthRow = fifthRow;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.sixthRow = sixthRow;
    this.thirdCard = thirdCard;
    this.ageText = ageText;
    this.astigmiaLeftText = astigmiaLeftText;
    this.astigmiaRightText = astigmiaRightText;
    this.curvatureLeftText = curvatureLeftText;
    this.curvatureRightText = curvatureRightText;
    this.myopiaLeftText = myopiaLeftText;
    this.myopiaRightText = myopiaRightText;
    this.nicknameText = nicknameText;
    this.opticaxisLeftText = opticaxisLeftText;
    this.opticaxisRightText = opticaxisRightText;
    this.optometryTimeText = optometryTimeText;
    this.titleText = titleText;
    this.wearingDurationText = wearingDurationText;
  }

  /**
   * The outer ConstraintLayout is the binding's root.
   */
  @Override
  @NonNull
  public final View g() {
    return rootView;
  }
}
