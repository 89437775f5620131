/*
 * Handles clicks on the firmware upgrade screen by action code. Code 0 closes the activity, 1 asks
 * for confirmation before an upgrade, and any other value requests OTA information again through
 * ApiClient.
 */
package app.ui.listener;

import android.view.View;

import app.api.ApiClient;
import app.device.CallbackDispatcher;
import app.device.MultiCallback;
import com.ys.yunfan.R;
import com.ys.yunfan.data.OtaInfo;
import com.ys.yunfan.ui.FirmwareUpgradeActivity;

public final class FirmwareUpgradeClickListener implements View.OnClickListener {
    public final FirmwareUpgradeActivity activity;
    public final int action;

    public FirmwareUpgradeClickListener(FirmwareUpgradeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0 -> this.activity.finish();
            case 1 -> {
                final FirmwareUpgradeActivity activity = this.activity;
                // Confirmation is offered only when an update is flagged, no upgrade is running,
                // the live data holds a non-null upgradable version, and the dialog's o() check is
                // false. The version is inserted into the confirmation text, and
                // CallbackDispatcher type 5 becomes the dialog listener.
                if (activity.hasUpdate && !activity.viewModel.upgrading) {
                    String version = ((OtaInfo) activity.viewModel.getUpgradeLiveData().getValue()).getUpgradableVersion();
                    if (version != null) {
                        if (!activity.dialog.o()) {
                            activity.dialog.title = activity.getString(R.string.upgrade_confirm_title);
                            activity.dialog.message = activity.getString(R.string.upgrade_confirm_content, version);
                            activity.dialog.listener = new CallbackDispatcher(5, activity);
                            activity.dialog.X(activity.u(), activity.tag);
                        }
                    }
                }
            }
            default -> {
                final FirmwareUpgradeActivity activity = this.activity;
                final androidx.appcompat.widget.v_2 otaRepository = activity.viewModel.helper;
                // Sends a fixed string argument. The reply goes to a MultiCallback of type 2 built
                // on the view model's helper.
                ApiClient.getInstance().fetchOtaInfo("\u4e91\u5e06\u513f\u7ae5\u773c\u955c").T(new MultiCallback(2, otaRepository));
            }
        }
    }
}
