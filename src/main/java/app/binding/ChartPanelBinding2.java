/*
 * Groups the views of a chart panel under one object. It holds a bar chart, a legend row, four
 * text labels, three shape-styled buttons and a nested title-bar binding, all below a root
 * LinearLayout. The constructor fills the final fields once, without checks.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.hjq.shape.view.ShapeTextView;

import common.IncludeTitleBarBinding;
import d1.a_2;

public final class ChartPanelBinding2 implements a_2 {
    public final LinearLayout root;

    public final LinearLayout legendLayout;

    public final TextView valueLabel;

    public final TextView dateLabel;

    public final TextView totalLabel;

    public final ShapeTextView editButton;

    public final TextView noteLabel;

    public final ShapeTextView saveButton;

    public final ShapeTextView cancelButton;

    public final IncludeTitleBarBinding toolbarBinding;

    public final BarChart chart;

    /**
     * Parameter order differs from field order: the title-bar binding and chart come right after
     * the root. The TextViews are told apart only by position, so swapping two of them still
     * compiles but fills the wrong labels.
     */
    public ChartPanelBinding2(LinearLayout linearLayout, IncludeTitleBarBinding includeTitleBarBinding,
                              BarChart barChart, LinearLayout linearLayout2, TextView textView,
                              TextView textView2, TextView textView3, ShapeTextView shapeTextView, TextView textView4,
                              ShapeTextView shapeTextView2, ShapeTextView shapeTextView3) {
        this.root = linearLayout;
        this.legendLayout = linearLayout2;
        this.valueLabel = textView;
        this.dateLabel = textView2;
        this.totalLabel = textView3;
        this.editButton = shapeTextView;
        this.noteLabel = textView4;
        this.saveButton = shapeTextView2;
        this.cancelButton = shapeTextView3;
        this.toolbarBinding = includeTitleBarBinding;
        this.chart = barChart;
    }

    /**
     * Satisfies a_2 by returning the layout passed as the first constructor argument.
     */
    @Override
    // d1.a_2
    public View g() {
        return root;
    }
}
