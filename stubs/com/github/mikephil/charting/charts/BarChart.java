/*
 * Scales every set's bars to the tallest entry, one slot per x index up to the highest, writes the
 * formatter's labels beneath, and shows the no-data text when there are no entries.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/** Stand-in for MPAndroidChart's BarChart: draws the bars it is given, scaled to the highest, with their x labels. */
public class BarChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final XAxis xAxis = new XAxis();
    private BarData data;
    private String noDataText = "No chart data available.";

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    /** Clears the data, so that the no-data text shows. */
    public void b() {
        data = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = 0;
        float max = 0;
        if (data != null) {
            for (BarDataSet set : data.dataSets) {
                for (BarEntry entry : set.entries) {
                    count = Math.max(count, (int) entry.x + 1);
                    max = Math.max(max, entry.y);
                }
            }
        }
        if (count == 0) {
            paint.setColor(Color.GRAY);
            canvas.drawText(noDataText == null ? "" : noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float labelHeight = paint.getTextSize() * 1.5f;
        float chartHeight = getHeight() - getPaddingTop() - getPaddingBottom() - labelHeight;
        float slot = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
        float bottom = getPaddingTop() + chartHeight;
        for (BarDataSet set : data.dataSets) {
            paint.setColor(set.color);
            for (BarEntry entry : set.entries) {
                float left = getPaddingLeft() + entry.x * slot + slot * 0.15f;
                float height = max > 0 ? chartHeight * entry.y / max : 0;
                // Each bar fills 0.7 of its slot here, while the library's BarData defaults to a
                // bar width of 0.85.
                canvas.drawRect(left, bottom - height, left + slot * 0.7f, bottom, paint);
            }
        }
        if (xAxis.valueFormatter != null) {
            paint.setColor(Color.GRAY);
            for (int i = 0; i < count; i++) {
                canvas.drawText(xAxis.valueFormatter.getFormattedValue(i), getPaddingLeft() + (i + 0.5f) * slot, bottom + labelHeight * 0.8f, paint);
            }
        }
    }
}
