/*
 * Delivers a request result to one of two screens, chosen by mode. Mode 0 writes a report's score
 * into a DeviceReportFragment. Every other mode submits a list to a RecordListFragment's adapter
 * and stops its refresh spinner.
 */
package app.device.report;

import base.BaseFragment;
import app.binding.DeviceReportBinding;
import app.binding.RefreshGridBinding;
import com.ys.yunfan.data.response.DevicedataReportData;
import java.util.List;

public final class ReportResultCallback extends org.chromium.b_2 {
    public final int mode;
    public final BaseFragment fragment;

    public ReportResultCallback(BaseFragment fragment, int mode) {
        super(22,0);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void x(Object data) {
        switch (mode) {
            case 0:
                DevicedataReportData devicedataReportData = (DevicedataReportData) data;
                if (devicedataReportData == null) {
                    return;
                }
                // A missing report or score leaves the previous score text in place.
                if (devicedataReportData.getScore() == null) {
                    return;
                }
                // The score is parsed as a double and truncated, so "87.6" shows as "87"; an
                // unparsable score leaves the text unchanged.
                try {
                    ((DeviceReportBinding) ((DeviceReportFragment) fragment).binding).scoreText.setText(String.valueOf((int) Double.parseDouble(devicedataReportData.getScore())));
                } catch (NumberFormatException e) {
                    return;
                }
                break;
            default:
                // fragment must be a RecordListFragment here, or the cast throws
                // ClassCastException.
                List responseData = (List) data;
                RecordListFragment listFragment = (RecordListFragment) fragment;

                // 更新 Adapter 数据
                listFragment.listAdapter.submitList(responseData);

                // 停止刷新动画
                ((RefreshGridBinding) listFragment.binding).refreshLayout.setRefreshing(false);

                break;
        }

    }

    @Override
    public void v(int code, String message) {
        switch (mode) {
            // On failure only mode 1 stops the spinner, even though x treats every non-zero mode
            // as the list case.
            case 1:
                RecordListFragment listFragment = (RecordListFragment) fragment;
                ((RefreshGridBinding) listFragment.binding).refreshLayout.setRefreshing(false);
                break;
            default:
                break;
        }
    }

}
