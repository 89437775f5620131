package app.layout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

/**
 * Views of the date picker dialog (layout 2131427407); kind is the layout variant the caller
 * builds it for. Only the date wheel is kept beside the root.
 */
public final class DatePickerBinding implements d1.a_2 {
    public final int kind;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DateWheelLayout dateWheel;

    public DatePickerBinding(@NonNull ConstraintLayout rootView, @NonNull DateWheelLayout dateWheel,
            @NonNull ConstraintLayout mainContentLayout, @NonNull LinearLayout buttonLayout,
            @NonNull TextView btnCanceled, @NonNull TextView btnConfirm, @NonNull TextView titleTv,
            @NonNull View viewLine1, @NonNull View viewLine, int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.dateWheel = dateWheel;
    }

    @NonNull
    public final ConstraintLayout a() {
        return rootView;
    }

    @Override
    @NonNull
    public final View g() {
        return rootView;
    }
}
