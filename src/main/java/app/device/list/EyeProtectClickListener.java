/*
 * Dispatches clicks from list adapters by a type code. Type 0 opens a start and end time picker
 * for an eye-protection period. Type 1 toggles a period on or off. Any other type reports a user
 * removal. For the two period actions, the adapter's selectedId holds an AiCallbacks whose target
 * is the EyeProtectModeSettingActivity, and nothing happens unless the RCSP controller has a
 * device in use. The picker offers 10-minute slots between the neighbouring periods in the
 * activity's list. The toggle updates the server record through the view model and also sends the
 * new state to the device.
 */
package app.device.list;

import android.view.View;

import androidx.recyclerview.widget.ListAdapter;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.ys.yunfan.data.Userdossier;
import com.ys.yunfan.data.response.DeviceGuardeyeData;
import com.ys.yunfan.ui.EyeProtectModeSettingActivity;

import app.device.AiCallbacks;
import app.device2.DeviceCallback;
import app.device2.DeviceViewModel;
import app.ui.dialog.OptionPickerDialog2;
import app.ui.listener.EyeProtectCallback;
import app.holder.HolderWrapper;

import java.util.ArrayList;

public final class EyeProtectClickListener implements View.OnClickListener {
    public final int type;
    public final ListAdapter holder;
    public final Object data;
    /**
     * Index of the period in the activity's list; the toggle also sends it to the device as the
     * slot number.
     */
    public final int position;

    public EyeProtectClickListener(ListAdapter deviceListAdapter, Object obj, int i, int type) {
        this.type = type;
        this.holder = deviceListAdapter;
        this.data = obj;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        int i = this.position;
        Object obj = this.data;
        ListAdapter deviceListAdapter = this.holder;
        switch (this.type) {
            case 0:
                DeviceListAdapter deviceListAdapter2 = (DeviceListAdapter) deviceListAdapter;
                DeviceGuardeyeData data = (DeviceGuardeyeData) obj;
                AiCallbacks eventCallback = (AiCallbacks) deviceListAdapter2.selectedId;
                // Both period actions need the callback and a device in use.
                if (eventCallback != null && RCSPController.getInstance().getUsingDevice() != null) {
                    EyeProtectModeSettingActivity host = (EyeProtectModeSettingActivity) eventCallback.target;
                    // The picker is filled and shown only when host.picker.o() returns false.
                    if (!host.picker.o()) {
                        String minTime = null;
                        String maxTime = null;
                        ArrayList<DeviceGuardeyeData> list = host.list;
                        // The previous period's end becomes the earliest slot and the next
                        // period's start the latest. Despite their names, maxTime holds the lower
                        // bound and minTime the upper.
                        if (i > 0 && i - 1 < list.size()) {
                            DeviceGuardeyeData before = (DeviceGuardeyeData) list.get(i - 1);
                            if (!com.bumptech.glide.e_2.w(before.getEndTime())) {
                                maxTime = before.getEndTime();
                            }
                        }
                        if (i + 1 < list.size()) {
                            DeviceGuardeyeData after = (DeviceGuardeyeData) list.get(i + 1);
                            if (!com.bumptech.glide.e_2.w(after.getStartTime())) {
                                minTime = after.getStartTime();
                            }
                        }
                        HolderWrapper listener = new HolderWrapper(eventCallback, data, i);
                        OptionPickerDialog2 dialog = host.picker;
                        dialog.callback = listener;
                        // Times in 10-minute steps between the end of the previous period and the start of the next one
                        ArrayList arrayList = new ArrayList();
                        // Minutes round down to tens. For example, a previous end of 08:25 starts
                        // the slots at 08:20, and a next start of 10:05 ends them at 10:00, giving
                        // 08:20, 08:30 … 10:00. With no neighbours the range is 00:00 to 24:00. A
                        // time that does not split into exactly two parts keeps the default bound,
                        // and non-numeric parts make parseInt throw.
                        int minH = 0, minM = 0;
                        if (maxTime != null && !maxTime.isEmpty()) {
                            String[] parts = maxTime.split(":");
                            if (parts.length == 2) {
                                minH = Integer.parseInt(parts[0]);
                                minM = (Integer.parseInt(parts[1]) / 10) * 10;
                            }
                        }
                        int maxH = 24, maxM = 0;
                        if (minTime != null && !minTime.isEmpty()) {
                            String[] parts2 = minTime.split(":");
                            if (parts2.length == 2) {
                                maxH = Integer.parseInt(parts2[0]);
                                maxM = (Integer.parseInt(parts2[1]) / 10) * 10;
                            }
                        }
                        for (int h = minH; h <= maxH; h++) {
                            int endM = (h == maxH) ? maxM : 50;
                            int startM = (h == minH) ? minM : 0;
                            for (int m = startM; m <= endM; m += 10) {
                                arrayList.add(String.format("%02d:%02d", h, m));
                            }
                        }
                        dialog.firstColumnItems = arrayList;
                        // The second column is built by the same rule from the same bounds, so
                        // both columns list identical slots.
                        ArrayList arrayList2 = new ArrayList();
                        int minH2 = 0, minM2 = 0;
                        if (maxTime != null && !maxTime.isEmpty()) {
                            String[] parts3 = maxTime.split(":");
                            if (parts3.length == 2) {
                                minH2 = Integer.parseInt(parts3[0]);
                                minM2 = (Integer.parseInt(parts3[1]) / 10) * 10;
                            }
                        }
                        int maxH2 = 24, maxM2 = 0;
                        if (minTime != null && !minTime.isEmpty()) {
                            String[] parts4 = minTime.split(":");
                            if (parts4.length == 2) {
                                maxH2 = Integer.parseInt(parts4[0]);
                                maxM2 = (Integer.parseInt(parts4[1]) / 10) * 10;
                            }
                        }
                        for (int h2 = minH2; h2 <= maxH2; h2++) {
                            int startM2 = (h2 == minH2) ? minM2 : 0;
                            int endM2 = (h2 == maxH2) ? maxM2 : 50;
                            for (int m2 = startM2; m2 <= endM2; m2 += 10) {
                                arrayList2.add(String.format("%02d:%02d", h2, m2));
                            }
                        }
                        dialog.secondColumnItems = arrayList2;
                        String startTimeStr = data.getStartTime();
                        String endTimeStr = data.getEndTime();
                        // Each column preselects the first slot equal to the period's current
                        // start or end. A time off the 10-minute grid or outside the bounds leaves
                        // -1.
                        int startIdx = -1, endIdx = -1;
                        for (int k = 0; k < dialog.firstColumnItems.size(); k++) {
                            if (((String) dialog.firstColumnItems.get(k)).equals(startTimeStr)) {
                                startIdx = k;
                                break;
                            }
                        }
                        for (int k = 0; k < dialog.secondColumnItems.size(); k++) {
                            if (((String) dialog.secondColumnItems.get(k)).equals(endTimeStr)) {
                                endIdx = k;
                                break;
                            }
                        }
                        dialog.defaultPositions = new int[]{startIdx, endIdx};
                        // The picked times come back through the HolderWrapper set as the dialog
                        // callback, which carries the AiCallbacks, the period and its index. The
                        // dialog is shown with host.u() and the activity's tag.
                        dialog.X(host.u(), host.tag);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                DeviceListAdapter deviceListAdapter3 = (DeviceListAdapter) deviceListAdapter;
                DeviceGuardeyeData data2 = (DeviceGuardeyeData) obj;
                AiCallbacks eventCallback2 = (AiCallbacks) deviceListAdapter3.selectedId;
                // The toggle proceeds only when there is a callback and a device in use, and e_2.w
                // returns false for both times.
                if (eventCallback2 != null && RCSPController.getInstance().getUsingDevice() != null && !com.bumptech.glide.e_2.w(data2.getStartTime()) && !com.bumptech.glide.e_2.w(data2.getEndTime())) {
                    // Reading index 1 of the split arrays means a time without a colon throws
                    // ArrayIndexOutOfBoundsException.
                    String[] parts5 = data2.getStartTime().split(":");
                    String[] parts6 = data2.getEndTime().split(":");
                    if (!com.bumptech.glide.e_2.w(parts5[0]) && !com.bumptech.glide.e_2.w(parts5[1]) && !com.bumptech.glide.e_2.w(parts6[0]) && !com.bumptech.glide.e_2.w(parts6[1])) {
                        // Toggle the period's state
                        String oppositeState = data2.getState().equals("0") ? "1" : "0";
                        EyeProtectModeSettingActivity host2 = (EyeProtectModeSettingActivity) eventCallback2.target;
                        // The server update is skipped when the activity has no device info or w
                        // returns true for either id. The device command below is still sent in
                        // that case.
                        if (!(host2.deviceInfo == null || com.bumptech.glide.e_2.w(host2.deviceInfo.getId()) || com.bumptech.glide.e_2.w(data2.getId()))) {
                            DeviceViewModel viewModel = host2.viewModel;
                            String dataId = data2.getId();
                            String headId = host2.deviceInfo.getId();
                            EyeProtectCallback callback = new EyeProtectCallback(eventCallback2, data2, oppositeState, i);
                            // Without a repository the server is not updated. Otherwise the result
                            // reaches EyeProtectCallback, which carries the new state and index,
                            // through DeviceCallback code 6.
                            if (viewModel.repository != null) {
                                viewModel.repository.updateGuardeyeState(dataId, headId, oppositeState).T(
                                        new DeviceCallback(viewModel, callback, 6));
                            }
                        }
                        // The flag is true when the new state is "1", followed by the start hour
                        // and minute and the end hour and minute. For example, 21:30 to 07:00
                        // sends 21, 30, 7, 0.
                        host2.settingsSender.setGuardeye(i, oppositeState.equals("1"), Integer.parseInt(parts5[0]), Integer.parseInt(parts5[1]), Integer.parseInt(parts6[0]), Integer.parseInt(parts6[1]));
                        return;
                    }
                    return;
                }
                return;
            default:
                // Any other type treats the adapter as a UserCountryAdapter and the data as a
                // Userdossier. The Userdossier is passed to the listener in the adapter's extra
                // field, if one is set.
                UserCountryAdapter userCountryAdapter = (UserCountryAdapter) deviceListAdapter;
                Userdossier userdossier = (Userdossier) obj;
                UserActionListener listener2 = (UserActionListener) userCountryAdapter.extra;
                if (listener2 != null) {
                    listener2.onUserRemove(userdossier);
                    return;
                }
                return;
        }
    }
}
