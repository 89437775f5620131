/*
 * Feeds androidx Observer updates into one of five screens picked by kind. Target holds that
 * screen, and payload is cast to the type that screen expects. Kinds 0 and 1 push device lists
 * into adapters, kind 2 redraws the ten equaliser sliders, and kind 3 compares firmware versions
 * to show or hide the upgrade card. Every other kind forwards cached device details to the
 * settings fragment, which finishes the work on the UI thread through DispatchRunnable kind 4.
 */
package app.ui.listener;

import android.view.View;

import androidx.lifecycle.Observer;

import app.eq.EqSettingsData;
import app.binding.LinearTabBinding;
import app.binding.ShapeCardBinding;
import app.device.list.DeviceListAdapter;
import app.device.report.DeviceSettingsFragment;
import app.log.Logger2;
import app.sort.DeviceNameComparator;
import app.util.VersionChecks;
import com.ys.yunfan.data.DeviceListItem;
import com.ys.yunfan.data.OtaInfo;
import com.ys.yunfan.data.cache.DeviceDetailData;
import com.ys.yunfan.ui.DeviceSearchActivity;
import com.ys.yunfan.ui.EqSettingsActivity;
import com.ys.yunfan.ui.FirmwareUpgradeActivity;

import java.util.Arrays;
import java.util.List;

public final class DataObserver implements Observer {

    /**
     * Any value other than 0 to 3 falls through to the device-detail branch, so an unexpected kind
     * casts target to DeviceSettingsFragment.
     */
    public final int kind;
    public final Object target;

    public DataObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object payload) {
        switch (kind) {
            case 0: {
                DeviceSearchActivity activity = (DeviceSearchActivity) target;
                List<DeviceListItem> result = (List<DeviceListItem>) payload;
                // The list is sorted in place first. Then each item's name is overwritten with the
                // same string resource, and the sorted list goes to the result adapter.
                result.sort(new DeviceNameComparator(3, activity));
                for (DeviceListItem listItem : result) {
                    listItem.setDeviceName(activity.getString(2131755090));
                }
                activity.resultAdapter.q(result);
                break;
            }
            case 1: {
                DeviceListAdapter adapter = (DeviceListAdapter) target;
                List<DeviceListItem> result = (List<DeviceListItem>) payload;
                adapter.q(result);
                break;
            }
            case 2: {
                EqSettingsActivity activity = (EqSettingsActivity) target;
                EqSettingsData data = (EqSettingsData) payload;
                // Modes below 6 lock the band sliders and 6 or above unlock them; the sliders are
                // still set from gains either way.
                if (data.mode < 6) {
                    activity.setBandsEnabled(false);
                } else {
                    activity.setBandsEnabled(true);
                }
                // gains needs at least ten entries, one per slider from sbBand1 to sbBand10. A
                // shorter array throws ArrayIndexOutOfBoundsException partway through, leaving the
                // earlier sliders already updated.
                float[] gains = data.gains;
                String str = "setEqView data =" + Arrays.toString(gains);
                Logger2.log(activity.tag, str);
                ((LinearTabBinding) activity.binding).bands.sbBand1.setProgress(EqSettingsActivity.toProgress(gains[0]));
                ((LinearTabBinding) activity.binding).bands.sbBand2.setProgress(EqSettingsActivity.toProgress(gains[1]));
                ((LinearTabBinding) activity.binding).bands.sbBand3.setProgress(EqSettingsActivity.toProgress(gains[2]));
                ((LinearTabBinding) activity.binding).bands.sbBand4.setProgress(EqSettingsActivity.toProgress(gains[3]));
                ((LinearTabBinding) activity.binding).bands.sbBand5.setProgress(EqSettingsActivity.toProgress(gains[4]));
                ((LinearTabBinding) activity.binding).bands.sbBand6.setProgress(EqSettingsActivity.toProgress(gains[5]));
                ((LinearTabBinding) activity.binding).bands.sbBand7.setProgress(EqSettingsActivity.toProgress(gains[6]));
                ((LinearTabBinding) activity.binding).bands.sbBand8.setProgress(EqSettingsActivity.toProgress(gains[7]));
                ((LinearTabBinding) activity.binding).bands.sbBand9.setProgress(EqSettingsActivity.toProgress(gains[8]));
                ((LinearTabBinding) activity.binding).bands.sbBand10.setProgress(EqSettingsActivity.toProgress(gains[9]));
                break;
            }
            case 3: {
                FirmwareUpgradeActivity activity = (FirmwareUpgradeActivity) target;
                OtaInfo data = (OtaInfo) payload;
                String curVersion = activity.version;
                String latestVersion = data.getUpgradableVersion();
                String updateContent = data.getUpgradeNode();
                String cv = curVersion;
                String tv = latestVersion;
                // Letters V or v, underscores and hyphens are stripped from both versions, leaving
                // digits and dots for VersionChecks.isValid. Each strip is guarded by the e_2.w
                // check on that string.
                if (!com.bumptech.glide.e_2.w(tv)) {
                    tv = tv.replaceAll("([Vv_\\-])", "");
                }
                if (!com.bumptech.glide.e_2.w(cv)) {
                    cv = cv.replaceAll("([Vv_\\-])", "");
                }

                // result stays 0 when either version fails validation or parsing throws, which
                // leads to the no-update branch. Example: latest V1.2.3 becomes 123 and current
                // 1.2.0 becomes 120, so Integer.compare is positive and the upgrade card is shown.
                int result = 0;
                if (VersionChecks.isValid(cv) && VersionChecks.isValid(tv)) {
                    try {
                        String v1Str = tv.replaceAll("\\.", "");
                        String v2Str = cv.replaceAll("\\.", "");
                        int v1Val = Integer.parseInt(v1Str);
                        int v2Val = Integer.parseInt(v2Str);
                        result = Integer.compare(v1Val, v2Val);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                if (result > 0) {
                    ((ShapeCardBinding) activity.binding).label3.setText(activity.getString(2131755618, tv));
                    ((ShapeCardBinding) activity.binding).button.setText(2131755624);
                    ((ShapeCardBinding) activity.binding).label2.setText(updateContent);
                    activity.hasUpdate = true;
                    ((ShapeCardBinding) activity.binding).container.setVisibility(View.VISIBLE);
                    ((ShapeCardBinding) activity.binding).button.setVisibility(View.VISIBLE);
                } else {
                    ((ShapeCardBinding) activity.binding).label3.setText(2131755232);
                    ((ShapeCardBinding) activity.binding).button.setText(2131755127);
                    activity.hasUpdate = false;
                    ((ShapeCardBinding) activity.binding).container.setVisibility(View.GONE);
                    ((ShapeCardBinding) activity.binding).button.setVisibility(View.GONE);
                }
                break;
            }
            default: {
                DeviceSettingsFragment fragment = (DeviceSettingsFragment) target;
                List<DeviceDetailData> dataList = (List<DeviceDetailData>) payload;
                // Only the first entry's MAC is checked against the fragment's device, so the
                // whole list is accepted or dropped on that one record.
                if (fragment.o() && fragment.e() != null && dataList != null && !dataList.isEmpty()) {
                    DeviceDetailData detail = dataList.get(0);
                    if (fragment.deviceInfo != null && detail.getDeviceMac().equals(fragment.deviceInfo.getMac())) {
                        // Kind 4 lands in DispatchRunnable's default branch, which writes each
                        // value into the detail views and into deviceInfo on the UI thread.
                        fragment.N().runOnUiThread(new DispatchRunnable(fragment, 4, dataList));
                    }
                }
                break;
            }
        }
    }
}
