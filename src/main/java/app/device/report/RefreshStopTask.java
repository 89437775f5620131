/*
 * Runnable that stops a pull-to-refresh indicator. Variant 0 treats the target as a DeviceFragment
 * and any other variant as a DeviceReportFragment. Each path first checks the binding and the
 * refresh view for null and does nothing when either is missing.
 */
package app.device.report;

import base.BaseFragment;
import app.binding.DeviceReportBinding;
import app.binding.FragmentBinding;

public final class RefreshStopTask implements Runnable {
    public final int type;
    public final BaseFragment target;

    public RefreshStopTask(BaseFragment fragment, int i) {
        this.type = i;
        this.target = fragment;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // Throws ClassCastException if the variant does not match the kind of fragment
                // passed to the constructor.
                DeviceFragment deviceFragment = (DeviceFragment) this.target;
                int i = DeviceFragment.DEFAULT_PAGE;
                if (deviceFragment.binding != null && ((FragmentBinding) deviceFragment.binding).swipeRefresh != null) {
                    ((FragmentBinding) deviceFragment.binding).swipeRefresh.setRefreshing(false);
                }
                break;
            default:
                // Here the refresh view is DeviceReportBinding's refreshLayout rather than
                // swipeRefresh.
                DeviceReportFragment deviceReportFragment = (DeviceReportFragment) this.target;
                if (deviceReportFragment.binding != null && ((DeviceReportBinding) deviceReportFragment.binding).refreshLayout != null) {
                    ((DeviceReportBinding) deviceReportFragment.binding).refreshLayout.setRefreshing(false);
                }
                break;
        }
    }
}
