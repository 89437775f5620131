/*
 * Handles taps in OptionPickerDialog, with the branch picked by index. Indexes 0 and 1 select
 * option "1" or "2" unless the dialog is read-only, index 2 validates and submits the chosen time
 * range, and any other index only calls U(false, false). Submission runs only when callback is
 * set. It reads both wheels, rejects a start that is not before the end, then sends the mode and
 * times to the device manager, and to the API through setNotDisturb with a NotDisturbCallback that
 * wraps a DispatchCallback.
 */
package app.ui.dialog;

import android.view.View;

import app.api.ApiClient;
import app.device.report.DeviceSettingsFragment;
import app.device.report.ListActionListener;
import app.device2.DeviceViewModel;
import app.device2.NotDisturbCallback;
import app.ui.listener.DispatchCallback;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;

public final class OptionPickerClickListener implements View.OnClickListener {
    public final int index;
    public final OptionPickerDialog owner;

    public OptionPickerClickListener(OptionPickerDialog owner, int index) {
        this.index = index;
        this.owner = owner;
    }
    @Override
    public final void onClick(View v) {

        switch (index){
            case 0:
                if (!owner.readOnly) {
                    owner.selectedOption = "1";
                    // refreshCheckboxes redraws both boxes from selectedOption, so the tick
                    // follows the tap.
                    owner.refreshCheckboxes();
                }
                break;

            case 1:
                if (!owner.readOnly) {
                    owner.selectedOption = "2";
                    owner.refreshCheckboxes();
                }
                break;
            case 2:
                owner.U(false, false);
                if (owner.callback != null) {
                    // wheelSecond shows hourItems and wheelFirst shows minuteItems, so each
                    // position indexes its own list. The chosen entries are start and end times in
                    // hour:minute form.
                    int hourIndex = ((OptionWheelLayout) owner.binding.wheelSecond).getWheelView().getCurrentPosition();
                    int minuteIndex = ((OptionWheelLayout) owner.binding.wheelFirst).getWheelView().getCurrentPosition();
                    ListActionListener callback = owner.callback;
                    String selectedOption = owner.selectedOption;
                    String startTime = (String) owner.hourItems.get(hourIndex);
                    String endTime = (String) owner.minuteItems.get(minuteIndex);
                    // The initial empty selectedOption, or any value other than "1" and "2", skips
                    // saving entirely, leaving only the U(false, false) call above.
                    if ("1".equals(selectedOption) || "2".equals(selectedOption)) {
                        String[] startParts=startTime.split(":");
                        String[] endParts=endTime.split(":");

                        int startHour=Integer.parseInt(startParts[0]),startMin=Integer.parseInt(startParts[1]),endHour=Integer.parseInt(endParts[0]),endMin=Integer.parseInt(endParts[1]);
                        DeviceSettingsFragment fragment = callback.listFragment;
                        // 检查设置的时间是否合理（结束时间必须晚于开始时间）
                        if (startHour > endHour || (startHour == endHour && startMin >= endMin)) {
                            if (fragment.o() && fragment.e() != null) {
                                fragment.showStatus(fragment.k(2131755566), false);
                            }
                            return;
                        }


                        // 保存数据
                        fragment.showLoading();
                        // The device manager gets the parsed numbers, while the API call below
                        // gets the original time strings.
                        fragment.deviceManager.setEyeCareMode(Integer.parseInt(selectedOption),Integer.parseInt(startParts[0]), Integer.parseInt(startParts[1]),Integer.parseInt(endParts[0]), Integer.parseInt(endParts[1]));

                        DeviceViewModel viewModel = fragment.viewModel;
                        String id = fragment.deviceInfo.getId();
                        DispatchCallback dispatchCallback = new DispatchCallback(23,callback);
                        ApiClient apiClient = viewModel.repository;
                        // When repository is null the device manager has already been updated, but
                        // no request is sent.
                        if (apiClient != null) {
                            apiClient.setNotDisturb(id, selectedOption, startTime, endTime).enqueue(new NotDisturbCallback(selectedOption, startTime, endTime, dispatchCallback));
                        }
                    }
                }
                break;
            default:
                int code = OptionPickerDialog.DEFAULT_CODE;
                owner.U(false, false);
                break;


        }
    }
}
