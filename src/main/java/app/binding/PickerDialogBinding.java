/*
 * Holds a ConstraintLayout root and two picker views in one binding type that has two
 * constructors. One constructor takes two EditTexts and the other two OptionWheelLayouts, and both
 * store them in plain View fields. layoutMode records which constructor ran: 1 for the EditText
 * form and 0 for the wheel form.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;

public final class PickerDialogBinding implements d1.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Check this value before casting firstPicker or secondPicker: 1 means EditText and 0 means
   * OptionWheelLayout.
   */
  public final int layoutMode;

  @NonNull
  public final View firstPicker;

  @NonNull
  public final View secondPicker;

  public PickerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText firstPicker, @NonNull EditText secondPicker,
      @NonNull TextView label4, @NonNull TextView label5, @NonNull TextView label6,
      @NonNull TextView label7) {
    this.layoutMode = 1;
    this.rootView = rootView;
    this.firstPicker = firstPicker;
    this.secondPicker = secondPicker;
  }

  public PickerDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label4,
      @NonNull TextView label5, @NonNull TextView label6, @NonNull TextView label7,
      @NonNull OptionWheelLayout firstPicker, @NonNull OptionWheelLayout secondPicker) {
    this.layoutMode = 0;
    this.rootView = rootView;
    this.firstPicker = firstPicker;
    this.secondPicker = secondPicker;
  }

  @Override
  @NonNull
  public final View g() {
    // Either layoutMode value returns rootView, since the switch has only a default branch.
    switch (layoutMode) {
      default:
        return rootView;
    }
  }
}
