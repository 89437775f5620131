/*
 * Runs one of five actions chosen by kind, casting target and payload to what that action needs.
 * Kind 0 shows a new-version dialog, kind 1 pushes a device's stored settings to the Bluetooth
 * client, and kind 2 looks up the connected device and fetches its details. Kind 3 forwards a
 * string to a fragment, and any other kind fills the device detail views from cached data.
 * DataObserver posts kind 4 to the UI thread.
 */
package app.ui.listener;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import app.action.ActivityAction;
import app.binding.DeviceDetailBinding;
import app.device.ConnectionEventCallback;
import app.device.DeviceDataCacheManager;
import app.device.DeviceManager;
import app.device.DeviceManagerHolder;
import app.device.ClientHolder;
import app.device.report.DeviceSettingsFragment;
import app.device.report.StringObserver;
import app.ui.dialog.ConfirmDialogFragment;
import com.ys.yunfan.data.cache.DeviceDetailData;
import com.ys.yunfan.data.response.AppUpdateData;
import com.ys.yunfan.data.response.DeviceInfo;
import com.ys.yunfan.ui.HomeActivity;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Arguments come in target, kind, payload order, unlike the kind-first constructors of the
     * other classes here.
     */
    public DispatchRunnable(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                HomeActivity activity = (HomeActivity) target;
                AppUpdateData data = (AppUpdateData) payload;
                ConfirmDialogFragment dialog = new ConfirmDialogFragment();
                dialog.title = activity.getString(2131755579);
                // The message joins the literal prefix, the version code and the version log, with
                // a blank line between code and log.
                dialog.message = "发现新版本：" + data.getVersionCode() + "\n\n" + data.getVersionLog();
                dialog.confirmText = activity.getString(2131755375);
                dialog.cancelText = activity.getString(2131755118);
                dialog.showCancel = true;
                dialog.listener = new ActivityAction(29, activity);
                dialog.X(activity.u(), activity.tag);
                break;
            }
            case 1: {
                HomeActivity activity = (HomeActivity) target;
                DeviceInfo info = (DeviceInfo) payload;
                String tag = activity.tag;
                // Each step sits in its own try, so a failed guard-eye fetch does not stop the
                // eye-care setup, and a failed eye-care setup does not stop the later settings.
                try {
                    activity.viewModel.fetchGuardeyeInfo(info.getId(), new HomeGuardeyeCallback(activity, 1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    String startTime = info.getNotdisturbStartTime();
                    String endTime = info.getNotdisturbEndTime();
                    // Times must look like hour:minute. A value without a colon or with
                    // non-numeric parts throws, the exception is caught below, and no eye-care
                    // command is sent.
                    String[] startParts = startTime.split(":");
                    String[] endParts = endTime.split(":");
                    int mode = Integer.parseInt(info.getModes());
                    int startHour = Integer.parseInt(startParts[0]);
                    int startMinute = Integer.parseInt(startParts[1]);
                    int endHour = Integer.parseInt(endParts[0]);
                    int endMinute = Integer.parseInt(endParts[1]);
                    Calendar now = Calendar.getInstance();
                    int hour = now.get(Calendar.HOUR_OF_DAY);
                    int minute = now.get(Calendar.MINUTE);
                    // once the end time has passed, the temporary eye-care mode is switched off
                    boolean ended = true;
                    // Only the end time is compared. The period has ended when the current hour is
                    // past endHour, or equals it with the minute at or beyond endMinute. Example:
                    // with an end of 21:30, at 21:45 setDeviceMode is called and 0 is sent as the
                    // mode; at 20:10 the stored mode is sent instead.
                    if (hour <= endHour && (hour != endHour || minute < endMinute)) {
                        ended = false;
                    } else {
                        Log.i(tag, "取消临时护眼模式1");
                        activity.viewModel.setDeviceMode(info.getId(), new HomeGuardeyeCallback(activity, 0));
                    }
                    Log.i(tag, "配置临时护眼模式");
                    // The start and end times are sent unchanged in both cases; only the mode
                    // argument depends on ended.
                    ClientHolder.client.setEyeCareMode(ended ? 0 : mode, startHour, startMinute, endHour, endMinute);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Each remaining setting is sent only when its string passes the e_2.w check.
                // Integer.parseInt here is outside any try, so a non-numeric value escapes run()
                // and skips the settings after it.
                if (!com.bumptech.glide.e_2.w(info.getPromptSound())) {
                    Log.i(tag, "配置提示音:" + info.getPromptSound());
                    ClientHolder.client.setPromptSound(Integer.parseInt(info.getPromptSound()));
                }
                if (!com.bumptech.glide.e_2.w(info.getVolume())) {
                    Log.i(tag, "配置音量:" + info.getVolume());
                    ClientHolder.client.setVolume(Integer.parseInt(info.getVolume()));
                }
                if (!com.bumptech.glide.e_2.w(info.getDistance())) {
                    Log.i(tag, "配置距离过近提醒:" + info.getDistance());
                    ClientHolder.client.setDistanceWarn(Integer.parseInt(info.getDistance()));
                }
                if (!com.bumptech.glide.e_2.w(info.getFrequency())) {
                    Log.i(tag, "配置不集中提醒频率:" + info.getFrequency());
                    ClientHolder.client.setDistractionFrequency(Integer.parseInt(info.getFrequency()));
                }
                if (!com.bumptech.glide.e_2.w(info.getAngle())) {
                    Log.i(tag, "配置头偏角度:" + info.getAngle());
                    ClientHolder.client.setHeadAngle(Integer.parseInt(info.getAngle()));
                }
                break;
            }
            case 2: {
                ConnectionEventCallback callback = (ConnectionEventCallback) target;
                BluetoothDevice device = (BluetoothDevice) payload;
                HomeActivity activity = (HomeActivity) callback.target;
                HashMap devices = DeviceManager.devicesByMac;
                List<DeviceInfo> deviceInfos = DeviceManagerHolder.instance.deviceList;
                if (deviceInfos != null && !deviceInfos.isEmpty()) {
                    DeviceInfo match = null;
                    for (DeviceInfo item : deviceInfos) {
                        // Uses exact MAC equality and takes the first match; with no match the
                        // runnable returns without fetching anything.
                        if (item.getMac().equals(device.getAddress())) {
                            match = item;
                            break;
                        }
                    }
                    if (match == null) {
                        return;
                    }
                    // The matched DeviceInfo is handed to TaskCallback kind 8 along with the
                    // activity.
                    activity.viewModel.fetchDeviceInfo(match.getId(), new TaskCallback(activity, 8, match));
                }
                break;
            }
            case 3: {
                StringObserver observer = (StringObserver) target;
                // payload must be a String; it goes to the observer's fragment with the flag set
                // to true.
                observer.fragment.sendMessage((String) payload, true);
                break;
            }
            default: {
                DeviceSettingsFragment fragment = (DeviceSettingsFragment) target;
                List<DeviceDetailData> dataList = (List<DeviceDetailData>) payload;
                // Each record is compared against the six data-type constants. Its value is
                // written both to its text view and to the matching deviceInfo field, keeping the
                // screen and the model in step.
                for (DeviceDetailData data : dataList) {
                    // The try wraps each record, so a record that fails, for example when binding
                    // or deviceInfo is null, is logged and the rest still apply.
                    try {
                        if (data.getDataType() == DeviceDataCacheManager.DATA_TYPE_WEARING_DURATION) {
                            ((DeviceDetailBinding) fragment.binding).useTimeText.setText(String.valueOf(data.getDataValue()));
                            fragment.deviceInfo.setUseTime(String.valueOf(data.getDataValue()));
                        }
                        if (data.getDataType() == DeviceDataCacheManager.DATA_TYPE_STEPS) {
                            ((DeviceDetailBinding) fragment.binding).dayStepsText.setText(String.valueOf(data.getDataValue()));
                            fragment.deviceInfo.setDaySteps(String.valueOf(data.getDataValue()));
                        }
                        if (data.getDataType() == DeviceDataCacheManager.DATA_TYPE_TOO_CLOSE_ALERT) {
                            ((DeviceDetailBinding) fragment.binding).distanceWarnText.setText(String.valueOf(data.getDataValue()));
                            fragment.deviceInfo.setDistanceWarn(String.valueOf(data.getDataValue()));
                        }
                        if (data.getDataType() == DeviceDataCacheManager.DATA_TYPE_HEAD_TILT_ALERT) {
                            ((DeviceDetailBinding) fragment.binding).deviationWarnText.setText(String.valueOf(data.getDataValue()));
                            fragment.deviceInfo.setDeviationWarn(String.valueOf(data.getDataValue()));
                        }
                        if (data.getDataType() == DeviceDataCacheManager.DATA_TYPE_DISTRACTION_ALERT) {
                            ((DeviceDetailBinding) fragment.binding).attentionWarnText.setText(String.valueOf(data.getDataValue()));
                            fragment.deviceInfo.setAttentionWarn(String.valueOf(data.getDataValue()));
                        }
                        if (data.getDataType() == DeviceDataCacheManager.DATA_TYPE_LOOKOUT_ALERT) {
                            ((DeviceDetailBinding) fragment.binding).lookoutWarnText.setText(String.valueOf(data.getDataValue()));
                            fragment.deviceInfo.setLookoutWarn(String.valueOf(data.getDataValue()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    }
}
