/*
 * Holds final references to a chart screen rooted in a LinearLayout: a nested title-bar binding, a
 * BarChart, a summary LinearLayout, six TextViews and three ShapeTextViews. The constructor copies
 * its thirteen arguments into fields of the same names. Labels share one type and buttons another,
 * so the position of each argument alone decides which view a field refers to, and a swap still
 * compiles.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.github.mikephil.charting.charts.BarChart;
import com.hjq.shape.view.ShapeTextView;

public final class ChartPanelBinding implements d1.a_2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final common.IncludeTitleBarBinding titleBar;

  @NonNull
  public final BarChart chart;

  @NonNull
  public final LinearLayout summaryPanel;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final ShapeTextView button1;

  @NonNull
  public final TextView label4;

  @NonNull
  public final ShapeTextView button2;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final ShapeTextView button3;

  public ChartPanelBinding(@NonNull LinearLayout rootView,
      @NonNull common.IncludeTitleBarBinding titleBar, @NonNull BarChart chart,
      @NonNull LinearLayout summaryPanel, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull TextView label3, @NonNull ShapeTextView button1, @NonNull TextView label4,
      @NonNull ShapeTextView button2, @NonNull TextView label5, @NonNull TextView label6,
      @NonNull ShapeTextView button3) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.chart = chart;
    this.summaryPanel = summaryPanel;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.button1 = button1;
    this.label4 = label4;
    this.button2 = button2;
    this.label5 = label5;
    this.label6 = label6;
    this.button3 = button3;
  }

  @Override
  @NonNull
  public final View g() {
    // Returns the LinearLayout root rather than the chart, so attaching it adds the whole panel.
    return rootView;
  }
}
