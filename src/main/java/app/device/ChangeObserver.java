/*
 * LiveData observer that casts each new value to String and, by kind, either asks for the
 * token-expired dialog (kind 0) or makes its target screen reload: a line chart, sport history,
 * device data, or, for any other kind, the device report. The value itself is used only in the
 * cast, so a non-String value throws ClassCastException. Each onChanged branch calls dispatch the
 * same way.
 */
package app.device;

import androidx.lifecycle.Observer;

import com.ys.yunfan.ui.LineChartActivity;
import com.ys.yunfan.ui.SportDataActivity;

import app.device.report.DeviceFragment;
import app.device.report.DeviceReportFragment;
import app.session.TokenExpiredDialogUtil;
import app.task.DispatchRunnable;
import app.util.LogUtil;

public final class ChangeObserver implements Observer {
    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                dispatch((String) obj);
                return;
            case 1:
                dispatch((String) obj);
                return;
            case 2:
                dispatch((String) obj);
                return;
            case 3:
                dispatch((String) obj);
                return;
            default:
                dispatch((String) obj);
                return;
        }
    }

    public final void dispatch(String str) {
        switch (this.kind) {
            case 0:
                // Only one token-expired dialog is shown at a time. While the flag is set, repeat
                // notifications are dropped, and the dialog clears it however it goes away.
                if (TokenExpiredDialogUtil.showing) {
                    LogUtil.d("TokenExpiredDialogUtil", "Token过期弹窗已在显示中，忽略重复请求");
                    return;
                } else {
                    // The dialog is posted to the util's handler instead of being shown from
                    // inside the observer call.
                    TokenExpiredDialogUtil.handler.post(new DispatchRunnable(7));
                    return;
                }
            case 1:
                ((LineChartActivity) this.target).requestData();
                return;
            case 2:
                ((SportDataActivity) this.target).loadHistoryData();
                return;
            case 3:
                ((DeviceFragment) this.target).queryDeviceData();
                return;
            default:
                ((DeviceReportFragment) this.target).loadDeviceData();
                return;
        }
    }

    public ChangeObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
