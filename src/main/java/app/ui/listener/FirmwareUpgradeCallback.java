/*
 * Receives the OTA library's events and posts every button or message update through
 * runOnUiThread, so views are only touched on the main thread. The button shows a percentage from
 * start through progress. It returns to the upgrade label on stop, cancel or error. Stop and error
 * also show a success or failure message.
 */
package app.ui.listener;

import android.util.Log;

import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.base.BaseError;
import com.ys.yunfan.R;
import com.ys.yunfan.ui.FirmwareUpgradeActivity;

import app.binding.ShapeCardBinding;

/**
 * Shows the firmware upgrade's progress on the upgrade button of FirmwareUpgradeActivity, and its
 * end as a message.
 */
public final class FirmwareUpgradeCallback implements IUpgradeCallback {
    public final FirmwareUpgradeActivity activity;

    public FirmwareUpgradeCallback(FirmwareUpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStartOTA() {
        activity.runOnUiThread(() -> ((ShapeCardBinding) activity.binding).button.setText("0%"));
    }

    @Override
    public final void onNeedReconnect(String address, boolean isNewReconnectWay) {
        // Only logged; no reconnect is started here.
        Log.i(activity.tag, "onNeedReconnect " + address);
    }

    @Override
    public final void onProgress(int type, float progress) {
        // The cast truncates, so a progress of 37.9 shows as 37%.
        activity.runOnUiThread(() -> ((ShapeCardBinding) activity.binding).button.setText((int) progress + "%"));
    }

    @Override
    public final void onStopOTA() {
        activity.runOnUiThread(() -> {
            ((ShapeCardBinding) activity.binding).button.setText(R.string.upgrade);
            activity.showMessage(true, "升级完成", null);
        });
    }

    @Override
    public final void onCancelOTA() {
        // Cancelling restores the label without any message, unlike stop and error.
        activity.runOnUiThread(() -> ((ShapeCardBinding) activity.binding).button.setText(R.string.upgrade));
    }

    @Override
    public final void onError(BaseError error) {
        activity.runOnUiThread(() -> {
            ((ShapeCardBinding) activity.binding).button.setText(R.string.upgrade);
            activity.showMessage(false, "升级失败：" + error.getMessage(), null);
        });
    }
}
