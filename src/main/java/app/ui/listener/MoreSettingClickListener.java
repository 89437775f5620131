/*
 * Click handler for the more-settings screen, with the kind given at construction choosing the
 * action. Kind 0 closes the activity, kind 1 calls k_2.F with EqSettingsActivity, and every other
 * kind calls it with FirmwareUpgradeActivity.
 */
package app.ui.listener;

import android.view.View;

import com.ys.yunfan.ui.EqSettingsActivity;
import com.ys.yunfan.ui.FirmwareUpgradeActivity;
import com.ys.yunfan.ui.MoreSettingActivity;

public final class MoreSettingClickListener implements View.OnClickListener {
    public final int kind;
    public final MoreSettingActivity activity;

    public MoreSettingClickListener(MoreSettingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                com.ttnet.org.chromium.base.k_2.F(activity, EqSettingsActivity.class);
                return;
            // Any kind other than 0 or 1 lands here.
            default:
                com.ttnet.org.chromium.base.k_2.F(activity, FirmwareUpgradeActivity.class);
        }
    }
}
