/*
 * Receives device report results for the sport data screen and hands the list and parameter to
 * ActivityRunnable kind 4 on the UI thread. onError does nothing.
 */
package app.ui.listener;

import app.runnable.ActivityRunnable;
import com.ys.yunfan.data.cache.DeviceReportCallback;
import com.ys.yunfan.ui.SportDataActivity;

import java.util.List;

public final class SportReportCallback implements DeviceReportCallback {
    public final SportDataActivity activity;

    public SportReportCallback(SportDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onSuccess(List list, int param) {
        activity.runOnUiThread(new ActivityRunnable(activity, list, param, 4));
    }
}
