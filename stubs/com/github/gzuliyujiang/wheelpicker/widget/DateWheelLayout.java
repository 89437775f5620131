package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import app.picker.DateValue;
import app.wheel.WheelPicker;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Stand-in for AndroidPicker's DateWheelLayout: year, month and day wheels kept within a date range. */
public class DateWheelLayout extends WheelPicker {
    private final WheelView yearWheelView, monthWheelView, dayWheelView;
    private final TextView yearLabelView, monthLabelView, dayLabelView;
    private DateValue startValue, endValue;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        yearWheelView = addWheel();
        yearLabelView = addLabel("年");
        monthWheelView = addWheel();
        monthLabelView = addLabel("月");
        dayWheelView = addWheel();
        dayLabelView = addLabel("日");
        yearWheelView.setOnWheelChangedListener(this::changeMonths);
        monthWheelView.setOnWheelChangedListener(this::changeDays);
        Calendar calendar = Calendar.getInstance();
        DateValue start = new DateValue();
        start.year = calendar.get(Calendar.YEAR) - 100;
        start.month = 1;
        start.day = 1;
        DateValue end = new DateValue();
        end.year = calendar.get(Calendar.YEAR);
        end.month = calendar.get(Calendar.MONTH) + 1;
        end.day = calendar.get(Calendar.DAY_OF_MONTH);
        n(start, end, end);
    }

    private TextView addLabel(String text) {
        TextView label = new TextView(getContext());
        label.setText(text);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return label;
    }

    /** Sets the range from start to end and shows the given date (kept within the range). */
    public void n(DateValue start, DateValue end, DateValue value) {
        startValue = start;
        endValue = end;
        setDefaultValue(value);
    }

    public void setDefaultValue(DateValue value) {
        int year = Math.max(startValue.year, Math.min(endValue.year, value.year));
        yearWheelView.setData(range(startValue.year, endValue.year));
        yearWheelView.setDefaultPosition(year - startValue.year);
        changeMonths();
        monthWheelView.setDefaultPosition(indexIn(monthWheelView, value.month));
        changeDays();
        dayWheelView.setDefaultPosition(indexIn(dayWheelView, value.day));
    }

    private void changeMonths() {
        int month = monthWheelView.getItemCount() == 0 ? 1 : (Integer) monthWheelView.getCurrentItem();
        int year = getSelectedYear();
        int first = year == startValue.year ? startValue.month : 1;
        int last = year == endValue.year ? endValue.month : 12;
        monthWheelView.setData(range(first, last));
        monthWheelView.setDefaultPosition(indexIn(monthWheelView, month));
        changeDays();
    }

    private void changeDays() {
        int day = dayWheelView.getItemCount() == 0 ? 1 : (Integer) dayWheelView.getCurrentItem();
        int year = getSelectedYear();
        int month = getSelectedMonth();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int first = year == startValue.year && month == startValue.month ? startValue.day : 1;
        int last = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == endValue.year && month == endValue.month) {
            last = Math.min(last, endValue.day);
        }
        dayWheelView.setData(range(first, last));
        dayWheelView.setDefaultPosition(indexIn(dayWheelView, day));
    }

    private static List<Integer> range(int first, int last) {
        List<Integer> list = new ArrayList<>();
        for (int i = first; i <= last; i++) list.add(i);
        return list;
    }

    private static int indexIn(WheelView wheel, int value) {
        int first = wheel.getItemCount() == 0 ? 0 : (Integer) wheel.getCurrentItem() - wheel.getCurrentPosition();
        return Math.max(0, Math.min(wheel.getItemCount() - 1, value - first));
    }

    public TextView getYearLabelView() {
        return yearLabelView;
    }

    public TextView getMonthLabelView() {
        return monthLabelView;
    }

    public TextView getDayLabelView() {
        return dayLabelView;
    }

    public WheelView getYearWheelView() {
        return yearWheelView;
    }

    public WheelView getDayWheelView() {
        return dayWheelView;
    }

    public int getSelectedYear() {
        return (Integer) yearWheelView.getCurrentItem();
    }

    public int getSelectedMonth() {
        return (Integer) monthWheelView.getCurrentItem();
    }

    public int getSelectedDay() {
        return (Integer) dayWheelView.getCurrentItem();
    }
}
