/*
 * Reports the outcome of an eye-protection setting update to the EyeProtectModeSettingActivity
 * held as the holder's target.
 */
package app.ui.listener;

import app.device.AiCallbacks;
import com.ys.yunfan.R;
import com.ys.yunfan.data.response.DeviceGuardeyeData;
import com.ys.yunfan.ui.EyeProtectModeSettingActivity;

public final class EyeProtectCallback extends org.chromium.b_2 {
    public final AiCallbacks holder;
    public final DeviceGuardeyeData deviceData;
    public final String state;
    public final int mode;

    public EyeProtectCallback(AiCallbacks holder, DeviceGuardeyeData deviceData, String state, int mode) {
        super(22, 0);
        this.holder = holder;
        this.deviceData = deviceData;
        this.state = state;
        this.mode = mode;
    }

    /**
     * v only shows the update-failure message and leaves deviceData and the adapter unchanged.
     */
    @Override
    public final void v(int code, String msg) {
        ((EyeProtectModeSettingActivity) this.holder.target).showMessage(
                false, ((EyeProtectModeSettingActivity) this.holder.target).getString(R.string.data_update_fail), null);
    }

    @Override
    public final void x(Object whateverYouWant) {
        ((EyeProtectModeSettingActivity) this.holder.target).showMessage(
                true, ((EyeProtectModeSettingActivity) this.holder.target).getString(R.string.data_update_success), null);
        // After the success message, the new state is written into deviceData and the adapter's e
        // is called with the mode. The local data changes only when x runs.
        this.deviceData.setState(state);
        ((EyeProtectModeSettingActivity) this.holder.target).adapter.e(this.mode);
    }
}
