package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import app.wheel.WheelPicker;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.List;

/** Stand-in for AndroidPicker's OptionWheelLayout: one wheel of options. */
public class OptionWheelLayout extends WheelPicker {
    private final WheelView wheelView;

    public OptionWheelLayout(Context context) {
        this(context, null);
    }

    public OptionWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        wheelView = addWheel();
    }

    public WheelView getWheelView() {
        return wheelView;
    }

    public void setData(List<?> data) {
        wheelView.setData(data);
    }

    public void setDefaultPosition(int position) {
        wheelView.setDefaultPosition(position);
    }
}
