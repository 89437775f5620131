/*
 * Serves one DeviceSettingsFragment as a dialog listener. Confirming zeroes the eye-care mode on
 * the device and asks the server to set the device mode. Choosing an entry sends it both as a
 * volume and as a countdown, and each entry is displayed with a percent sign.
 */
package app.device.report;

import app.api.ApiClient;
import app.bridge.StringUtil;
import app.device2.DeviceViewModel;
import app.device2.PromptSettingCallback;
import app.ui.dialog.DialogActionListener;
import app.ui.dialog.ItemFormatter;
import app.ui.dialog.OnIndexSelectedListener;
import app.ui.listener.DispatchCallback;

public final class ListActionListener implements DialogActionListener, ItemFormatter, OnIndexSelectedListener {

    public final DeviceSettingsFragment listFragment;

    public ListActionListener(DeviceSettingsFragment listFragment) {
        this.listFragment = listFragment;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        listFragment.showLoading();
        // All five eye-care values go to the device as 0 before the server request is made.
        listFragment.deviceManager.setEyeCareMode(0, 0, 0, 0, 0);
        listFragment.viewModel.setDeviceMode(listFragment.deviceInfo.getId(), new DispatchCallback(22,this));

    }

    @Override
    public void onSelected(int position) {
        listFragment.showLoading();
        // The entry at the selected position in hourValues must parse as an integer, or parseInt
        // throws.
        String hourStr = (String) listFragment.hourValues.get(position);
        listFragment.deviceManager.setVolume(Integer.parseInt(hourStr));
        DeviceViewModel viewModel = listFragment.viewModel;
        String deviceId = listFragment.deviceInfo.getId();
        DispatchCallback callback = new DispatchCallback(25,this);
        ApiClient apiClient = viewModel.repository;
        // No countdown request is sent when repository is null.
        if (apiClient != null) {
            apiClient.setDeviceCountdown(deviceId, hourStr).enqueue(new PromptSettingCallback(hourStr, callback, 1));
        }

    }

    @Override
    public String format(int index, String item) {
        // For example, item "40" is displayed as "40%".
        return StringUtil.concat(item, "%");

    }

}
