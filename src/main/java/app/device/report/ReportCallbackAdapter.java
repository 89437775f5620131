/*
 * While the fragment passes its o() and e() check, a successful result goes to the UI thread as a
 * mode-6 ActivityRunnable with its data and period; errors are dropped.
 */
package app.device.report;

import app.runnable.ActivityRunnable;
import com.ys.yunfan.data.cache.DeviceReportCallback;
import java.util.List;

public final class ReportCallbackAdapter implements DeviceReportCallback {
    public final DeviceReportFragment fragment;

    public ReportCallbackAdapter(DeviceReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List data, int period) {
        if (!this.fragment.o() || this.fragment.e() == null) {
            return;
        }
        this.fragment.e().runOnUiThread(new ActivityRunnable(this, data, period,6));
    }

    @Override
    public void onError(String message) {
    }
}
