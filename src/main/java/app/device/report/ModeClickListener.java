/*
 * Click handler that passes a period code to DeviceReportFragment.setPeriod, chosen by the mode
 * fixed at construction. Mode 0 sends "0", mode 1 sends "1", and any other value, including
 * negatives, sends "2", so a new period needs its own case before the default.
 */
package app.device.report;

import android.view.View;

public final class ModeClickListener implements View.OnClickListener {
    public final int mode;
    public final DeviceReportFragment owner;

    public ModeClickListener(DeviceReportFragment deviceReportFragment, int i) {
        this.mode = i;
        this.owner = deviceReportFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        DeviceReportFragment deviceReportFragment = this.owner;
        switch (i) {
            case 0:
                deviceReportFragment.setPeriod("0");
                return;
            case 1:
                deviceReportFragment.setPeriod("1");
                return;
            default:
                deviceReportFragment.setPeriod("2");
                return;
        }
    }
}
