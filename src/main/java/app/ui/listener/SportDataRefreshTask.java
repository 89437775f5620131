/*
 * Runnable that reloads device info on the sport data screen; the switch has only a default
 * branch, so every kind value does the same thing.
 */
package app.ui.listener;

import com.ys.yunfan.ui.SportDataActivity;

public final class SportDataRefreshTask implements Runnable {

    public final int kind;
    public final SportDataActivity activity;

    public SportDataRefreshTask(SportDataActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                activity.loadDeviceInfo();
                break;
        }
    }
}
