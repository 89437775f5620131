package app.runnable;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.emoji2.text.n_2;

import com.github.mikephil.charting.charts.BarChart;
import com.ys.yunfan.data.response.DeviceData;
import com.ys.yunfan.ui.SportDataActivity;

import java.util.HashMap;
import java.util.List;

import app.binding.ChartPanelBinding2;
import app.binding.DeviceReportBinding;
import app.binding.FragmentBinding;
import app.device.report.DeviceFragment;
import app.device.report.DeviceReportFragment;
import app.device.report.ReportCallbackAdapter;
import app.device.report.ReportDataListener;

/**
 * Kind 3 applies a custom EQ on a worker thread. UI-thread report tasks: kind 4 draws the steps screen and kind 6 the steps page from a list and
 * its total; kind 5 draws the eye-use page from the series of every data type.
 */
public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object data;
    public final Object extra;

    public ActivityRunnable(Object target, Object data, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3: {
                // A custom EQ (data = mode 6 or 7) chosen for the device with MAC target: the
                // listener applies it.
                ((app.ui.listener.MultiListener) this.extra).onSelected((Integer) this.data);
                return;
            }
            case 4: {
                SportDataActivity activity = (SportDataActivity) this.target;
                List<DeviceData.Data> list = (List<DeviceData.Data>) this.data;
                ChartPanelBinding2 binding = activity.binding;
                if (activity.isFinishing() || binding == null) {
                    return;
                }
                new n_2(activity, list, binding.chart, 8).run();
                int total = (Integer) this.extra;
                binding.valueLabel.setText(String.valueOf(list.isEmpty() ? 0 : total / list.size()));
                binding.dateLabel.setText(dateSpan(list));
                binding.totalLabel.setText(String.valueOf(total));
                return;
            }
            case 5: {
                DeviceFragment fragment = ((ReportDataListener) this.target).fragment;
                HashMap<Integer, List<DeviceData.Data>> map = (HashMap<Integer, List<DeviceData.Data>>) this.data;
                FragmentBinding binding = fragment.binding;
                Activity activity = fragment.e();
                if (binding == null || activity == null) {
                    return;
                }
                // Alert charts with their limit entries: too close, head tilt, distraction
                fillChart(activity, map.get(2), binding.firstChart, binding.firstChartLayout, binding.firstSummaryText);
                fillChart(activity, map.get(3), binding.secondChart, binding.secondChartLayout, binding.secondSummaryText);
                fillChart(activity, map.get(0), binding.thirdChart, binding.thirdChartLayout, binding.thirdSummaryText);
                // Wearing duration and lookouts, each with its total and average
                fillChart(activity, map.get(4), binding.fourthChart, binding.fourthChartLayout, binding.firstReportText);
                fillChart(activity, map.get(5), binding.fifthChart, binding.fifthChartLayout, binding.thirdReportText);
                binding.secondReportText.setText(average(map.get(4)));
                binding.fourthReportText.setText(average(map.get(5)));
                return;
            }
            default: {
                DeviceReportFragment fragment = ((ReportCallbackAdapter) this.target).fragment;
                List<DeviceData.Data> list = (List<DeviceData.Data>) this.data;
                DeviceReportBinding binding = fragment.binding;
                Activity activity = fragment.e();
                if (binding == null || activity == null) {
                    return;
                }
                new n_2(activity, list, binding.chart, 8).run();
                int total = (Integer) this.extra;
                long max = 0;
                for (DeviceData.Data point : list) {
                    max = Math.max(max, Long.parseLong(point.getQuantity()));
                }
                binding.firstStatText.setText(String.valueOf(list.isEmpty() ? 0 : total / list.size()));
                binding.secondStatText.setText(dateSpan(list));
                binding.thirdStatText.setText(String.valueOf(total));
                binding.fourthStatText.setText(String.valueOf(max));
            }
        }
    }

    /** Draws one series and writes its total; a type that failed to load hides its panel. */
    private static void fillChart(Activity activity, List<DeviceData.Data> list, BarChart chart, LinearLayout layout, TextView totalText) {
        if (list == null) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        new n_2(activity, list, chart, 8).run();
        totalText.setText(String.valueOf(DeviceFragment.sumQuantity(list)));
    }

    private static String average(List<DeviceData.Data> list) {
        return list == null || list.isEmpty() ? "-" : String.valueOf(DeviceFragment.sumQuantity(list) / list.size());
    }

    /** The day of an hourly list, or first and last day of a daily one ("yyyy-MM-dd"). */
    private static String dateSpan(List<DeviceData.Data> list) {
        if (list.isEmpty()) {
            return "-";
        }
        String first = day(list.get(0).getDate());
        String last = day(list.get(list.size() - 1).getDate());
        return first.equals(last) ? first : first + " ~ " + last;
    }

    private static String day(String date) {
        return date == null || date.length() < 10 ? "" : date.substring(0, 10);
    }
}
