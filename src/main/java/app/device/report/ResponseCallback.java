/*
 * Applies server responses to a DeviceSettingsFragment by mode. Mode 0 zeroes the eye-care mode
 * and redraws the UI. Other modes store the guard-eye list and refresh its status. Failures change
 * nothing in any mode.
 */
package app.device.report;

import com.ys.yunfan.data.response.CommonResponse;
import java.util.List;

public final class ResponseCallback extends org.chromium.b_2 {
    public final int mode;
    public final DeviceSettingsFragment fragment;

    public ResponseCallback(DeviceSettingsFragment fragment, int mode) {
        super(22, 0);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void x(Object data) {
        switch (mode) {
            case 0:
                CommonResponse response = (CommonResponse) data;
                // The device reset runs before the o() and e() check, so it happens even when the
                // UI refresh is skipped.
                this.fragment.deviceManager.setEyeCareMode(0, 0, 0, 0, 0);
                if (!this.fragment.o() || this.fragment.e() == null) {
                    return;
                }
                this.fragment.refreshUi();
                break;
            default:
                this.fragment.guardEyeList = (List) data;
                fragment.refreshGuardStatus();
                break;
        }
    }

    @Override
    public void v(int code, String message) {
        switch (mode) {
            case 0:
                break;
            default:
                break;
        }
    }

}
