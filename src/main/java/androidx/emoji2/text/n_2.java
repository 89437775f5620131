/*
 * Runnables that take a kind and three untyped slots whose meaning depends on that kind. Kind 9
 * streams an HTTP response body into a file and reports to a listener. Any other kind turns a list
 * of report points into bar entries with matching x-axis labels and redraws the chart. The chart
 * path touches views, so it must run on the UI thread.
 */
package androidx.emoji2.text;

import android.app.Activity;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.ys.yunfan.data.response.DeviceData;

import java.util.ArrayList;
import java.util.List;

/**
 * UI-thread chart tasks. Kind 8 fills a BarChart with one bar per report point: 24 hourly bars
 * labelled by hour, or daily bars labelled by month-day. Kind 9 (background thread) saves a
 * downloaded firmware file.
 */
public final class n_2 implements Runnable {
    /**
     * 9 selects the firmware download; every other value builds the chart.
     */
    public final int kind;
    /**
     * The file name for kind 9, or the Activity used to read the bar colour for the chart.
     */
    public final Object host;
    /**
     * The DownloadListener for kind 9, or the List of DeviceData.Data points for the chart.
     */
    public final Object data;
    /**
     * The okhttp3.Response for kind 9, or the BarChart to fill.
     */
    public final Object target;

    public n_2(Object host, Object data, Object target, int kind) {
        this.kind = kind;
        this.host = host;
        this.data = data;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 9: {
                // Saves the downloaded firmware (target, an OkHttp response) under the app's files
                // directory as host, then tells the listener.
                app.device.DownloadListener listener = (app.device.DownloadListener) data;
                // A file that already exists under this name is truncated and overwritten.
                java.io.File file = new java.io.File(app.AppHolder.getApp().getFilesDir(), (String) host);
                // The resources are closed in reverse order whether or not the copy succeeds, so
                // the response is always released.
                try (okhttp3.Response response = (okhttp3.Response) target;
                     java.io.InputStream in = response.body().byteStream();
                     java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
                    // The copy goes in 8 KB chunks, so the whole firmware never has to be held in
                    // memory.
                    byte[] buffer = new byte[8192];
                    int read;
                    // read returns -1 only at end of stream, and may return fewer bytes than the
                    // buffer holds, so write uses the count read.
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                } catch (java.io.IOException e) {
                    // After a failure, any bytes already written stay in the file and onDownloaded
                    // is not called.
                    listener.onFailed(e);
                    return;
                }
                // Called only after every stream has closed, so the listener sees a complete file.
                listener.onDownloaded(file);
                return;
            }
            default: {
                Activity activity = (Activity) host;
                List<DeviceData.Data> list = (List<DeviceData.Data>) data;
                BarChart chart = (BarChart) target;
                ArrayList<BarEntry> entries = new ArrayList<>();
                ArrayList<String> labels = new ArrayList<>();
                // Exactly 24 points are treated as hours of one day; any other count, 23 or 25
                // included, is treated as days.
                boolean hourly = list.size() == 24;
                for (int i = 0; i < list.size(); i++) {
                    DeviceData.Data point = list.get(i);
                    // x is the list index, so bar i lines up with labels[i]. A quantity that does
                    // not parse as a long throws NumberFormatException, and the chart is then not
                    // updated.
                    entries.add(new BarEntry(i, Long.parseLong(point.getQuantity())));
                    String date = point.getDate();
                    // Characters 11 to 12 give the hour and 5 to 9 the month-day. A date shorter
                    // than 13 characters, such as a 10-character date with no time, gets an empty
                    // label in both modes.
                    labels.add(date == null || date.length() < 13 ? "" : hourly ? date.substring(11, 13) : date.substring(5, 10));
                }
                BarDataSet dataSet = new BarDataSet(entries, "");
                dataSet.setColor(activity.getColor(2131034896));
                // IndexAxisValueFormatter picks the label by x value, which works because x values
                // are 0, 1, 2 and so on.
                chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
                chart.setData(new BarData(dataSet));
                // Forces a redraw, since setData alone does not repaint the chart.
                chart.invalidate();
                return;
            }
        }
    }
}
