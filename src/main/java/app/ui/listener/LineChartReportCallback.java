/*
 * Receives device report data for the line-chart screen. It hands the list, together with the
 * activity's BarChart, to a task run with runOnUiThread. Errors are ignored.
 */
package app.ui.listener;

import com.github.mikephil.charting.charts.BarChart;
import com.ys.yunfan.data.cache.DeviceReportCallback;
import com.ys.yunfan.ui.LineChartActivity;

import java.util.List;

public final class LineChartReportCallback implements DeviceReportCallback {
    public final LineChartActivity activity;
    public LineChartReportCallback(LineChartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List list, int i) {
        final LineChartActivity activity = this.activity;
        // The chart reference is read on the callback's thread and passed into the task along with
        // the list.
        final BarChart chart = activity.binding.chart;
        // Chart updates must happen on the UI thread.
        activity.runOnUiThread(new androidx.emoji2.text.n_2(activity, list, chart, 8));
    }

    @Override
    public void onError(String msg) {
    }
}
