package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import app.wheel.WheelPicker;

/** Stand-in for AndroidPicker's TimeWheelLayout: only its 12-hour check is used. */
public class TimeWheelLayout extends WheelPicker {
    public boolean hour12;

    public TimeWheelLayout(Context context) {
        this(context, null);
    }

    public TimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether hours are shown on a 12-hour clock. */
    public boolean l() {
        return hour12;
    }
}
