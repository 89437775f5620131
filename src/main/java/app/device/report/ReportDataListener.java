/*
 * Passes cached-data results to DeviceFragment on the UI thread: onDataLoaded wraps the range
 * value and map in ActivityRunnable variant 5 and runs it through e().runOnUiThread. This happens
 * only when o() is true and e() is non-null; otherwise the result is dropped.
 */
package app.device.report;

import java.util.HashMap;

import app.device.DataLoadCallback;
import app.runnable.ActivityRunnable;

public final class ReportDataListener implements DataLoadCallback {
    public final DeviceFragment fragment;

    public ReportDataListener(DeviceFragment deviceFragment) {
        this.fragment = deviceFragment;
    }

    @Override
    public final void onDataLoaded(int i, HashMap map) {
        if (this.fragment.o() && this.fragment.e() != null) {
            this.fragment.e().runOnUiThread(new ActivityRunnable(this, map, i, 5));
        }
    }
}
