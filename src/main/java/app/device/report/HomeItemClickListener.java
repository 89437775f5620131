package app.device.report;

import android.content.Intent;
import android.view.View;

import app.device.CallbackDispatcher;
import app.device.DeviceDataCacheManager;
import app.device.DeviceManagerHolder;
import app.ui.dialog.ConfirmDialogFragment;
import app.ui.dialog.OptionPickerDialog;
import app.ui.dialog.WheelPickerDialogFragment;
import app.ui.listener.MultiListener;

import com.bumptech.glide.e_2;
import com.ys.yunfan.data.AddDeviceData;
import com.ys.yunfan.data.response.DeviceInfo;
import com.ys.yunfan.ui.EyeProtectModeSettingActivity;
import com.ys.yunfan.ui.HomeActivity;
import com.ys.yunfan.ui.MoreSettingActivity;
import com.ys.yunfan.ui.PersonalDocumentActivity;
import com.ys.yunfan.ui.SportDataActivity;

import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

/**
 * Click handler for the device settings screen, with the behaviour chosen by the action code. Any
 * code above 14 opens the chart with type "5".
 */
public final class HomeItemClickListener implements View.OnClickListener {
    public final int action;
    public final DeviceSettingsFragment owner;

    public HomeItemClickListener(DeviceSettingsFragment deviceSettingsFragment, int i) {
        this.action = i;
        this.owner = deviceSettingsFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        DeviceSettingsFragment deviceSettingsFragment = this.owner;

        switch (i) {
            case 0:
                int recordingCountersj = DeviceSettingsFragment.DEFAULT_MODE;

                // Navigation cases act only when o() is true and e() is non-null. Otherwise the
                // click is ignored.
                if (deviceSettingsFragment.o() && deviceSettingsFragment.e() != null) {
                    // openChart takes a title, a chart type and a second label. Codes 0, 12, 13,
                    // 14 and the default pass types "4", "2", "0", "3" and "5".
                    deviceSettingsFragment.openChart(deviceSettingsFragment.k(2131755655), "4", deviceSettingsFragment.k(2131755286));
                }

                return;
            case 1:
                int recordingCountersj2 = DeviceSettingsFragment.DEFAULT_MODE;

                if (deviceSettingsFragment.o() && deviceSettingsFragment.e() != null) {
                    com.ttnet.org.chromium.base.k_2.F(deviceSettingsFragment.O(), SportDataActivity.class);
                }

                return;
            case 2:
                int recordingCountersj3 = DeviceSettingsFragment.DEFAULT_MODE;

                if (deviceSettingsFragment.o() && deviceSettingsFragment.e() != null) {
                    com.ttnet.org.chromium.base.k_2.F(deviceSettingsFragment.O(), MoreSettingActivity.class);
                }

                return;
            case 3:
                // The prompt sound picker needs a non-null, connected device. It is skipped when
                // deviceHelper.o() is true.
                if (deviceSettingsFragment.deviceInfo != null && deviceSettingsFragment.deviceInfo.isConnected()
                        && deviceSettingsFragment.o() && deviceSettingsFragment.e() != null) {
                    // Cases 3 and 4 share one deviceHelper, so each case overwrites the items,
                    // title, formatter and listener before showing it.
                    WheelPickerDialogFragment helpers = deviceSettingsFragment.deviceHelper;

                    if (!helpers.o()) {
                        helpers.setItems(deviceSettingsFragment.weekDays);

                        helpers.title = deviceSettingsFragment.k(2131755432);

                        helpers.formatter = new CallbackDispatcher(13, deviceSettingsFragment);
                        helpers.selectItem(deviceSettingsFragment.deviceInfo.getPromptSound());

                        helpers.listener = new MultiListener(11, deviceSettingsFragment);
                        helpers.X(deviceSettingsFragment.N().getSupportFragmentManager(), deviceSettingsFragment.W);
                    }
                }

                return;
            case 4:
                if (deviceSettingsFragment.deviceInfo != null && deviceSettingsFragment.deviceInfo.isConnected()
                        && deviceSettingsFragment.o() && deviceSettingsFragment.e() != null) {
                    WheelPickerDialogFragment helper1 = deviceSettingsFragment.deviceHelper;

                    if (!helper1.o()) {
                        helper1.setItems(deviceSettingsFragment.hourValues);

                        helper1.title = deviceSettingsFragment.k(2131755652);
                        helper1.selectItem(deviceSettingsFragment.deviceInfo.getVolume());

                        // Formatter and select listener are two separate ListActionListener
                        // instances.
                        helper1.formatter = new ListActionListener(deviceSettingsFragment);
                        helper1.listener = new ListActionListener(deviceSettingsFragment);
                        helper1.X(deviceSettingsFragment.N().getSupportFragmentManager(), deviceSettingsFragment.W);
                    }
                }

                return;
            case 5:
                // Unlike cases 3 and 4, this case does not require a connected device. With modes
                // "1" or "2" it shows the confirm dialog instead of the time picker.
                if (deviceSettingsFragment.deviceInfo != null && deviceSettingsFragment.o() && deviceSettingsFragment.e() != null && !deviceSettingsFragment.bleHelper.o()) {
                    boolean noModes = e_2.w(deviceSettingsFragment.deviceInfo.getModes());
                    String tag = deviceSettingsFragment.W;

                    if (!noModes && (deviceSettingsFragment.deviceInfo.getModes().equals("2") || deviceSettingsFragment.deviceInfo.getModes().equals("1"))) {
                        if (!deviceSettingsFragment.confirmDialog.o()) {
                            deviceSettingsFragment.confirmDialog.title = deviceSettingsFragment.k(2131755579);

                            deviceSettingsFragment.confirmDialog.message = deviceSettingsFragment.k(2131755660);
                            ConfirmDialogFragment confirmDialog = deviceSettingsFragment.confirmDialog;
                            confirmDialog.listener = new ListActionListener(deviceSettingsFragment);

                            confirmDialog.X(deviceSettingsFragment.N().getSupportFragmentManager(), tag);
                        }
                    } else {
                        // Builds 144 labels in 10-minute steps: 24 hours times the six minute
                        // values 00 to 50, giving "00:00", "00:10" up to "23:50".
                        ArrayList arrayList = new ArrayList();
                        int weakCounterk = 0;

                        while (weakCounterk <= 23) {
                            int weakCounterLevel = 0;

                            while (weakCounterLevel <= 50) {
                                arrayList.add(String.format("%02d:%02d", new Object[] {weakCounterk, weakCounterLevel}));

                                weakCounterLevel += 10;
                            }

                            weakCounterk += 1;
                        }

                        // The picker opens read-only when the active device is not connected.
                        boolean modei = !DeviceManagerHolder.instance.isUsingDeviceConnected();

                        OptionPickerDialog helpers2 = deviceSettingsFragment.bleHelper;
                        helpers2.readOnly = modei;

                        helpers2.selectedOption = deviceSettingsFragment.deviceInfo.getModes();
                        // Hour and minute items share one list object, and both hold full "HH:mm"
                        // labels.
                        helpers2.hourItems = arrayList;
                        helpers2.minuteItems = arrayList;

                        int startIndex;
                        // With no stored start time, the current time rounded down to a 10-minute
                        // step is chosen. For example, 14:37 becomes "14:30", which is index
                        // 14*6+3 = 87.
                        if (e_2.w(deviceSettingsFragment.deviceInfo.getNotdisturbStartTime())) {
                            Calendar advertising3 = Calendar.getInstance();

                            int hourOfDay3 = advertising3.get(Calendar.HOUR_OF_DAY);
                            int minuteStep3 = advertising3.get(Calendar.MINUTE) / 10 * 10;

                            startIndex = arrayList.indexOf(String.format("%02d:%02d", new Object[] {hourOfDay3, minuteStep3}));
                        } else {
                            startIndex = arrayList.indexOf(deviceSettingsFragment.deviceInfo.getNotdisturbStartTime());
                        }

                        int endIndex;
                        // The end time follows the same rule as the start time.
                        if (e_2.w(deviceSettingsFragment.deviceInfo.getNotdisturbEndTime())) {
                            Calendar advertising2 = Calendar.getInstance();

                            int hourOfDay2 = advertising2.get(Calendar.HOUR_OF_DAY);
                            int minuteStep2 = advertising2.get(Calendar.MINUTE) / 10 * 10;

                            endIndex = arrayList.indexOf(String.format("%02d:%02d", new Object[] {hourOfDay2, minuteStep2}));
                        } else {
                            endIndex = arrayList.indexOf(deviceSettingsFragment.deviceInfo.getNotdisturbEndTime());
                        }

                        // indexOf returns -1 for a time not in the list, such as "14:35", and that
                        // is clamped to index 0, "00:00". The start index fills defaultHourIndex
                        // and the end index fills defaultMinuteIndex.
                        helpers2.defaultHourIndex = Math.max(0, startIndex);
                        helpers2.defaultMinuteIndex = Math.max(0, endIndex);
                        helpers2.callback = new ListActionListener(deviceSettingsFragment);
                        helpers2.X(deviceSettingsFragment.N().getSupportFragmentManager(), tag);
                    }
                }

                return;
            case 6:
                int recordingCountersj2f = DeviceSettingsFragment.DEFAULT_MODE;

                if (deviceSettingsFragment.o() && deviceSettingsFragment.e() != null) {
                    DeviceInfo currentDevice = DeviceManagerHolder.instance.currentDevice;

                    // The personal document screen opens only for a current device whose dossier
                    // id e_2.w does not reject. Otherwise nothing happens.
                    if (currentDevice != null && !e_2.w(currentDevice.getDossierid())) {
                        Intent intent2 = new Intent(deviceSettingsFragment.N(), PersonalDocumentActivity.class);

                        deviceSettingsFragment.S(intent2);
                    }
                }

                return;
            case 7:
                int recordingCountersj7 = DeviceSettingsFragment.DEFAULT_MODE;

                DeviceDataCacheManager helperj = DeviceDataCacheManager.getInstance();
                // Saves 24 generated records, one per day going back from now. Record i is stamped
                // now minus i*86400 seconds, so the oldest is 23 days back.
                ArrayList arrayListj = new ArrayList();

                Random weakCurrentj = new Random();
                // Record times are in seconds, while Date takes milliseconds, hence the
                // multiplication by 1000 when printing.
                long recordingCurrentj = System.currentTimeMillis() / 1000l;

                SimpleDateFormat appctxj = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                int dayCount = 0;

                while (dayCount < 24) {
                    AddDeviceData owner2 = new AddDeviceData();

                    owner2.setRecordTime(recordingCurrentj);

                    owner2.setAddress("08:3C:FF:C9:68:46");
                    // Each count is drawn from Random.nextInt with a fragment field as the bound,
                    // giving 0 to bound-1. A bound of zero or less throws
                    // IllegalArgumentException.
                    int wearingj = weakCurrentj.nextInt(deviceSettingsFragment.dndStatusVisibility);
                    owner2.setWearingDuration(wearingj);

                    int stepsj = weakCurrentj.nextInt(deviceSettingsFragment.guardEyeStatusVisibility);
                    owner2.setSteps(stepsj);
                    int tooClosej = weakCurrentj.nextInt(deviceSettingsFragment.chartVisibility);
                    owner2.setTooCloseAlertCount(tooClosej);

                    int headTiltj = weakCurrentj.nextInt(deviceSettingsFragment.rowVisibility);
                    owner2.setHeadTiltAlertCount(headTiltj);
                    int guardj = weakCurrentj.nextInt(deviceSettingsFragment.sectionVisibility);
                    owner2.setDistractionAlertCount(guardj);

                    int looker = weakCurrentj.nextInt(deviceSettingsFragment.listVisibility);
                    owner2.setLookoutAlertCount(looker);

                    PrintStream dynamicj = System.out;

                    StringBuilder mgrj2 = new StringBuilder();

                    mgrj2.append(recordingCurrentj);
                    mgrj2.append(":");
                    mgrj2.append(appctxj.format(new Date(recordingCurrentj * 1000l)));
                    mgrj2.append(" - 过近：");

                    mgrj2.append(tooClosej);
                    mgrj2.append(",注意力：");

                    mgrj2.append(guardj);
                    mgrj2.append(",头偏:");

                    mgrj2.append(headTiltj);
                    mgrj2.append(",远眺：");

                    mgrj2.append(looker);
                    mgrj2.append(",步数:");

                    mgrj2.append(stepsj);
                    mgrj2.append(",时长：");

                    mgrj2.append(wearingj);

                    String contentj = mgrj2.toString();
                    dynamicj.println(contentj);

                    recordingCurrentj -= 86400l;

                    arrayListj.add(owner2);

                    dayCount += 1;
                }

                helperj.saveRecords("08:3C:FF:C9:68:46", arrayListj);

                return;
            case 8:
                int recordingCountersj8 = DeviceSettingsFragment.DEFAULT_MODE;

                ArrayList arrayListj2 = new ArrayList();
                Random weakCurrentj2 = new Random();

                // Saves one generated record stamped createTimeSeconds. Each bound grows by 2
                // after its draw, so a bound of 10 gives 0 to 9 now and 0 to 11 on the next click.
                AddDeviceData owner = new AddDeviceData();
                owner.setRecordTime(deviceSettingsFragment.createTimeSeconds);

                owner.setAddress("08:3C:FF:C9:68:46");
                owner.setWearingDuration(weakCurrentj2.nextInt(deviceSettingsFragment.dndStatusVisibility));

                deviceSettingsFragment.dndStatusVisibility += 2;
                owner.setSteps(weakCurrentj2.nextInt(deviceSettingsFragment.guardEyeStatusVisibility));

                deviceSettingsFragment.guardEyeStatusVisibility += 2;
                owner.setTooCloseAlertCount(weakCurrentj2.nextInt(deviceSettingsFragment.chartVisibility));

                deviceSettingsFragment.chartVisibility += 2;
                owner.setHeadTiltAlertCount(weakCurrentj2.nextInt(deviceSettingsFragment.rowVisibility));

                deviceSettingsFragment.rowVisibility += 2;
                owner.setDistractionAlertCount(weakCurrentj2.nextInt(deviceSettingsFragment.sectionVisibility));

                deviceSettingsFragment.sectionVisibility += 2;
                owner.setLookoutAlertCount(weakCurrentj2.nextInt(deviceSettingsFragment.listVisibility));

                deviceSettingsFragment.listVisibility += 2;
                arrayListj2.add(owner);

                DeviceDataCacheManager helper3 = DeviceDataCacheManager.getInstance();
                helper3.saveRecords("08:3C:FF:C9:68:46", arrayListj2);

                return;
            case 9:
                int recordingCountersj9 = DeviceSettingsFragment.DEFAULT_MODE;

                ArrayList arrayListj3 = new ArrayList();
                Random weakCurrentj3 = new Random();

                long timesj = System.currentTimeMillis() / 1000l;
                // Saves one generated record stamped 3600 seconds ahead of now. The bounds are
                // left unchanged.
                AddDeviceData owner1 = new AddDeviceData();

                owner1.setRecordTime(timesj + 3600l);
                owner1.setAddress("08:3C:FF:C9:68:46");

                owner1.setWearingDuration(weakCurrentj3.nextInt(deviceSettingsFragment.dndStatusVisibility));
                owner1.setSteps(weakCurrentj3.nextInt(deviceSettingsFragment.guardEyeStatusVisibility));

                owner1.setTooCloseAlertCount(weakCurrentj3.nextInt(deviceSettingsFragment.chartVisibility));
                owner1.setHeadTiltAlertCount(weakCurrentj3.nextInt(deviceSettingsFragment.rowVisibility));

                owner1.setDistractionAlertCount(weakCurrentj3.nextInt(deviceSettingsFragment.sectionVisibility));
                owner1.setLookoutAlertCount(weakCurrentj3.nextInt(deviceSettingsFragment.listVisibility));

                arrayListj3.add(owner1);
                DeviceDataCacheManager helper2 = DeviceDataCacheManager.getInstance();

                helper2.saveRecords("08:3C:FF:C9:68:46", arrayListj3);
                return;
            case 10:
                int counterLevel = DeviceSettingsFragment.DEFAULT_MODE;

                if (deviceSettingsFragment.o() && deviceSettingsFragment.e() != null) {
                    ((HomeActivity) deviceSettingsFragment.e()).showHomePage();
                }

                return;
            case 11:
                int eyesLevel = DeviceSettingsFragment.DEFAULT_MODE;

                if (deviceSettingsFragment.o() && deviceSettingsFragment.e() != null) {
                    // Opens the eye protection mode settings screen.
                    Intent intenti = new Intent(deviceSettingsFragment.O(), EyeProtectModeSettingActivity.class);

                    deviceSettingsFragment.S(intenti);
                }

                return;
            case 12:
                int recordingCountersi2 = DeviceSettingsFragment.DEFAULT_MODE;

                if (deviceSettingsFragment.o() && deviceSettingsFragment.e() != null) {
                    deviceSettingsFragment.openChart(deviceSettingsFragment.k(2131755176), "2", deviceSettingsFragment.k(2131755585));
                }

                return;
            case 13:
                int weakCounterLevel13 = DeviceSettingsFragment.DEFAULT_MODE;

                if (deviceSettingsFragment.o() && deviceSettingsFragment.e() != null) {
                    deviceSettingsFragment.openChart(deviceSettingsFragment.k(2131755086), "0", deviceSettingsFragment.k(2131755585));
                }

                return;
            case 14:
                int counterLevel14 = DeviceSettingsFragment.DEFAULT_MODE;

                if (deviceSettingsFragment.o() && deviceSettingsFragment.e() != null) {
                    deviceSettingsFragment.openChart(deviceSettingsFragment.k(2131755374), "3", deviceSettingsFragment.k(2131755585));
                }

                return;
            default:
                int weakCounterLevelDefault = DeviceSettingsFragment.DEFAULT_MODE;

                if (deviceSettingsFragment.o() && deviceSettingsFragment.e() != null) {
                    deviceSettingsFragment.openChart(deviceSettingsFragment.k(2131755243), "5", deviceSettingsFragment.k(2131755585));
                }

                return;
        }
    }
}
