/*
 * Holds the views of a report page: a bar chart, a layout named for the no-device case, a
 * pull-to-refresh container, four stat texts, three period tabs and a score text. Every reference
 * is @NonNull and stored as given, and g() returns root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.hjq.shape.view.ShapeTextView;

/**
 * Steps report page: the chart, the no-device panel, four stats, three period tabs and the score.
 * Arguments follow the order of the view ids.
 */
public final class DeviceReportBinding implements d1.a_2 {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final BarChart chart;

  @NonNull
  public final LinearLayout noDeviceLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView firstStatText;

  @NonNull
  public final TextView secondStatText;

  @NonNull
  public final TextView thirdStatText;

  /**
   * The tab fields run first, third and then second at the very end, and the constructor keeps
   * that order, so tabs must be passed by position, not by number.
   */
  @NonNull
  public final ShapeTextView firstPeriodTab;

  @NonNull
  public final ShapeTextView thirdPeriodTab;

  @NonNull
  public final TextView scoreText;

  /**
   * fourthStatText sits after scoreText rather than next to the other stat texts, both here and in
   * the constructor.
   */
  @NonNull
  public final TextView fourthStatText;

  @NonNull
  public final ShapeTextView secondPeriodTab;

  /**
   * Twelve arguments, five of them TextView and three ShapeTextView, so a swap inside either group
   * still compiles and puts a value under the wrong label.
   */
  public DeviceReportBinding(@NonNull ConstraintLayout root,
      @NonNull BarChart chart,
      @NonNull LinearLayout noDeviceLayout,
      @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView firstStatText,
      @NonNull TextView secondStatText,
      @NonNull TextView thirdStatText,
      @NonNull ShapeTextView firstPeriodTab,
      @NonNull ShapeTextView thirdPeriodTab,
      @NonNull TextView scoreText,
      @NonNull TextView fourthStatText,
      @NonNull ShapeTextView secondPeriodTab) {
    this.root = root;
    this.chart = chart;
    this.noDeviceLayout = noDeviceLayout;
    this.refreshLayout = refreshLayout;
    this.firstStatText = firstStatText;
    this.secondStatText = secondStatText;
    this.thirdStatText = thirdStatText;
    this.firstPeriodTab = firstPeriodTab;
    this.thirdPeriodTab = thirdPeriodTab;
    this.scoreText = scoreText;
    this.fourthStatText = fourthStatText;
    this.secondPeriodTab = secondPeriodTab;
  }

  /**
   * Returns root.
   */
  @Override
  @NonNull
  public final View g() {
    return root;
  }
}
