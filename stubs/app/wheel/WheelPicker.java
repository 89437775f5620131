package app.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for AndroidPicker's BaseWheelLayout: a row of wheels that takes one style for all of them. */
public class WheelPicker extends LinearLayout {
    protected final List<WheelView> wheels = new ArrayList<>();

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        // Only the orientation is set; the attributes in attrs are not read into the wheels,
        // unlike the library's layout, which applies its styleable wheel attributes on
        // construction.
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    protected WheelView addWheel() {
        WheelView wheel = new WheelView(getContext());
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        wheels.add(wheel);
        return wheel;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (WheelView wheel : wheels) wheel.setEnabled(enabled);
    }

    public void setIndicatorEnabled(boolean enabled) {
        for (WheelView wheel : wheels) wheel.setIndicatorEnabled(enabled);
    }

    public void setCurtainEnabled(boolean enabled) {
        for (WheelView wheel : wheels) wheel.setCurtainEnabled(enabled);
    }

    public void setAtmosphericEnabled(boolean enabled) {
        for (WheelView wheel : wheels) wheel.setAtmosphericEnabled(enabled);
    }

    public void setCurtainColor(int color) {
        for (WheelView wheel : wheels) wheel.setCurtainColor(color);
    }

    public void setCurtainCorner(int corner) {
        for (WheelView wheel : wheels) wheel.setCurtainCorner(corner);
    }

    public void setCurtainRadius(float radius) {
        for (WheelView wheel : wheels) wheel.setCurtainRadius(radius);
    }

    public void setVisibleItemCount(int count) {
        for (WheelView wheel : wheels) wheel.setVisibleItemCount(count);
    }

    public void setSelectedTextBold(boolean bold) {
        for (WheelView wheel : wheels) wheel.setSelectedTextBold(bold);
    }

    public void setSelectedTextColor(int color) {
        for (WheelView wheel : wheels) wheel.setSelectedTextColor(color);
    }

    public void setTextColor(int color) {
        for (WheelView wheel : wheels) wheel.setTextColor(color);
    }

    public void setSelectedTextSize(float size) {
        for (WheelView wheel : wheels) wheel.setSelectedTextSize(size);
    }

    public void setTextSize(float size) {
        for (WheelView wheel : wheels) wheel.setTextSize(size);
    }
}
