/*
 * Holds the views of a report page with five bar charts, five matching linear layouts, a
 * pull-to-refresh container, three range tabs and text views for entries, summaries, reports, a
 * health value, a score and a score message. The constructor copies its 28 @NonNull arguments into
 * the fields of the same name, and g() returns root.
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
 * Eye-use report page: five bar charts with their panels, three range tabs, three limit entries,
 * summaries, report texts and the score. Arguments follow the order of the view ids.
 */
public final class FragmentBinding implements d1.a_2 {
  @NonNull
  public final ConstraintLayout root;

  /**
   * The five charts pair by name with the five layouts below, firstChart with firstChartLayout and
   * so on; nothing here links them beyond the names.
   */
  @NonNull
  public final BarChart firstChart;

  @NonNull
  public final BarChart secondChart;

  @NonNull
  public final BarChart thirdChart;

  @NonNull
  public final BarChart fourthChart;

  @NonNull
  public final BarChart fifthChart;

  @NonNull
  public final LinearLayout firstChartLayout;

  @NonNull
  public final LinearLayout secondChartLayout;

  @NonNull
  public final LinearLayout thirdChartLayout;

  @NonNull
  public final LinearLayout fourthChartLayout;

  @NonNull
  public final LinearLayout fifthChartLayout;

  /**
   * Pull-to-refresh container; its spinner stays until the page calls setRefreshing(false) after a
   * reload.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * From here texts and tabs are interleaved, not grouped by kind, e.g. firstRangeTab sits between
   * secondReportText and secondEntryText and secondRangeTab comes last.
   */
  @NonNull
  public final TextView firstEntryText;

  @NonNull
  public final TextView firstSummaryText;

  @NonNull
  public final TextView healthValueText;

  @NonNull
  public final TextView firstReportText;

  @NonNull
  public final TextView secondReportText;

  @NonNull
  public final ShapeTextView firstRangeTab;

  @NonNull
  public final TextView secondEntryText;

  @NonNull
  public final TextView secondSummaryText;

  @NonNull
  public final TextView thirdReportText;

  @NonNull
  public final TextView scoreMessageText;

  @NonNull
  public final TextView thirdEntryText;

  @NonNull
  public final TextView fourthReportText;

  /**
   * thirdRangeTab comes before secondRangeTab in both the fields and the arguments, so passing the
   * tabs in number order swaps the second and third.
   */
  @NonNull
  public final ShapeTextView thirdRangeTab;

  @NonNull
  public final TextView thirdSummaryText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final ShapeTextView secondRangeTab;

  /**
   * Thirteen arguments are TextView and three ShapeTextView, so a swap within either group still
   * compiles and writes a value under the wrong label.
   */
  public FragmentBinding(@NonNull ConstraintLayout root,
      @NonNull BarChart firstChart,
      @NonNull BarChart secondChart,
      @NonNull BarChart thirdChart,
      @NonNull BarChart fourthChart,
      @NonNull BarChart fifthChart,
      @NonNull LinearLayout firstChartLayout,
      @NonNull LinearLayout secondChartLayout,
      @NonNull LinearLayout thirdChartLayout,
      @NonNull LinearLayout fourthChartLayout,
      @NonNull LinearLayout fifthChartLayout,
      @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView firstEntryText,
      @NonNull TextView firstSummaryText,
      @NonNull TextView healthValueText,
      @NonNull TextView firstReportText,
      @NonNull TextView secondReportText,
      @NonNull ShapeTextView firstRangeTab,
      @NonNull TextView secondEntryText,
      @NonNull TextView secondSummaryText,
      @NonNull TextView thirdReportText,
      @NonNull TextView scoreMessageText,
      @NonNull TextView thirdEntryText,
      @NonNull TextView fourthReportText,
      @NonNull ShapeTextView thirdRangeTab,
      @NonNull TextView thirdSummaryText,
      @NonNull TextView scoreText,
      @NonNull ShapeTextView secondRangeTab) {
    this.root = root;
    this.firstChart = firstChart;
    this.secondChart = secondChart;
    this.thirdChart = thirdChart;
    this.fourthChart = fourthChart;
    this.fifthChart = fifthChart;
    this.firstChartLayout = firstChartLayout;
    this.secondChartLayout = secondChartLayout;
    this.thirdChartLayout = thirdChartLayout;
    this.fourthChartLayout = fourthChartLayout;
    this.fifthChartLayout = fifthChartLayout;
    this.swipeRefresh = swipeRefresh;
    this.firstEntryText = firstEntryText;
    this.firstSummaryText = firstSummaryText;
    this.healthValueText = healthValueText;
    this.firstReportText = firstReportText;
    this.secondReportText = secondReportText;
    this.firstRangeTab = firstRangeTab;
    this.secondEntryText = secondEntryText;
    this.secondSummaryText = secondSummaryText;
    this.thirdReportText = thirdReportText;
    this.scoreMessageText = scoreMessageText;
    this.thirdEntryText = thirdEntryText;
    this.fourthReportText = fourthReportText;
    this.thirdRangeTab = thirdRangeTab;
    this.thirdSummaryText = thirdSummaryText;
    this.scoreText = scoreText;
    this.secondRangeTab = secondRangeTab;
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
