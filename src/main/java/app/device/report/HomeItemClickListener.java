/*
 * Click handler whose action, fixed at construction, selects one behaviour for a
 * DeviceSettingsFragment. There are cases 0 to 14 plus a default. Most cases first require o() to
 * be true and e() to be non-null, then open a chart through openChart, start an activity, or show
 * one of the fragment's dialogs. Those dialogs get further listeners bound to the same fragment.
 * Cases 3 to 5 reuse dialog instances held by the fragment and reconfigure them on each open.
 * Cases 7 to 9 build AddDeviceData records from random values bounded by the fragment's bound
 * fields and save them through DeviceDataCacheManager under one fixed address.
 */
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public final class HomeItemClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; each button gets its own instance with its own value.
     */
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
                if (deviceSettingsFragment.o() && deviceSettingsFragment.e() != null) {
                    // openChart takes a title, a type code and a second string. This case passes
                    // code "4" with its own second string. Cases 12 to 14 and the default all
                    // share a different second string and use codes "2", "0", "3" and "5".
                    deviceSettingsFragment.openChart(deviceSettingsFragment.k(2131755655), "4", deviceSettingsFragment.k(2131755286));
                }

                return;
            case 1:
                if (deviceSettingsFragment.o() && deviceSettingsFragment.e() != null) {
                    // Cases 1 and 2 differ only in the activity class passed to k_2.F together
                    // with O().
                    com.ttnet.org.chromium.base.k_2.F(deviceSettingsFragment.O(), SportDataActivity.class);
                }

                return;
            case 2:
                if (deviceSettingsFragment.o() && deviceSettingsFragment.e() != null) {
                    com.ttnet.org.chromium.base.k_2.F(deviceSettingsFragment.O(), MoreSettingActivity.class);
                }

                return;
            case 3:
                // Both picker cases also require deviceInfo to be non-null and connected, so a tap
                // while disconnected does nothing. This case loads weekDays and preselects the
                // prompt sound; case 4 loads hourValues and preselects the volume.
                if (deviceSettingsFragment.deviceInfo != null && deviceSettingsFragment.deviceInfo.isConnected()
                        && deviceSettingsFragment.o() && deviceSettingsFragment.e() != null) {
                    WheelPickerDialogFragment picker = deviceSettingsFragment.deviceHelper;

                    // deviceHelper is one dialog instance shared by cases 3 and 4. Items, title,
                    // formatter and listener must all be set again before X, or values from the
                    // other case would remain. If picker.o() is true, nothing is changed or shown.
                    if (!picker.o()) {
                        picker.setItems(deviceSettingsFragment.weekDays);

                        picker.title = deviceSettingsFragment.k(2131755432);

                        picker.formatter = new CallbackDispatcher(13, deviceSettingsFragment);
                        picker.selectItem(deviceSettingsFragment.deviceInfo.getPromptSound());

                        picker.listener = new MultiListener(11, deviceSettingsFragment);
                        // Every dialog shown in this class uses the fragment's W as its tag.
                        picker.X(deviceSettingsFragment.N().getSupportFragmentManager(), deviceSettingsFragment.W);
                    }
                }

                return;
            case 4:
                if (deviceSettingsFragment.deviceInfo != null && deviceSettingsFragment.deviceInfo.isConnected()
                        && deviceSettingsFragment.o() && deviceSettingsFragment.e() != null) {
                    WheelPickerDialogFragment picker = deviceSettingsFragment.deviceHelper;

                    if (!picker.o()) {
                        picker.setItems(deviceSettingsFragment.hourValues);

                        picker.title = deviceSettingsFragment.k(2131755652);
                        picker.selectItem(deviceSettingsFragment.deviceInfo.getVolume());

                        // The formatter and the listener are two separate ListActionListener
                        // instances, both bound to the fragment.
                        picker.formatter = new ListActionListener(deviceSettingsFragment);
                        picker.listener = new ListActionListener(deviceSettingsFragment);
                        picker.X(deviceSettingsFragment.N().getSupportFragmentManager(), deviceSettingsFragment.W);
                    }
                }

                return;
            case 5:
                // This case also requires bleHelper.o() to be false before doing anything. A modes
                // value of "1" or "2" shows the confirm dialog. Any other value opens the time
                // picker, including one that e_2.w rejects.
                if (deviceSettingsFragment.deviceInfo != null && deviceSettingsFragment.o() && deviceSettingsFragment.e() != null && !deviceSettingsFragment.bleHelper.o()) {
                    boolean noModes = e_2.w(deviceSettingsFragment.deviceInfo.getModes());
                    String tag = deviceSettingsFragment.W;

                    if (!noModes && (deviceSettingsFragment.deviceInfo.getModes().equals("2") || deviceSettingsFragment.deviceInfo.getModes().equals("1"))) {
                        if (!deviceSettingsFragment.confirmDialog.o()) {
                            deviceSettingsFragment.confirmDialog.title = deviceSettingsFragment.k(2131755579);

                            deviceSettingsFragment.confirmDialog.message = deviceSettingsFragment.k(2131755660);
                            ConfirmDialogFragment confirmDialog = deviceSettingsFragment.confirmDialog;
                            // The confirm dialog is shared as well; its title, message and
                            // listener are replaced before every show.
                            confirmDialog.listener = new ListActionListener(deviceSettingsFragment);

                            confirmDialog.X(deviceSettingsFragment.N().getSupportFragmentManager(), tag);
                        }
                    } else {
                        // Builds 144 labels, 24 hours times six ten-minute steps. Index 0 is
                        // "00:00", index 1 is "00:10", index 6 is "01:00" and index 143 is
                        // "23:50".
                        ArrayList arrayList = new ArrayList();
                        int hour = 0;

                        while (hour <= 23) {
                            int minute = 0;

                            while (minute <= 50) {
                                arrayList.add(String.format("%02d:%02d", new Object[] {hour, minute}));

                                minute += 10;
                            }

                            hour += 1;
                        }

                        // The picker opens whether or not the in-use device is connected; while it
                        // is disconnected the picker is read-only.
                        boolean readOnly = !DeviceManagerHolder.instance.isUsingDeviceConnected();

                        OptionPickerDialog picker = deviceSettingsFragment.bleHelper;
                        picker.readOnly = readOnly;

                        picker.selectedOption = deviceSettingsFragment.deviceInfo.getModes();
                        // Both fields reference the same 144-label list object.
                        picker.hourItems = arrayList;
                        picker.minuteItems = arrayList;

                        int startIndex;
                        // With no stored start time, the current time rounded down to ten minutes
                        // is looked up. For example, 14:37 gives minuteStep 30 and the label
                        // "14:30", which sits at index 14 × 6 + 3 = 87.
                        if (e_2.w(deviceSettingsFragment.deviceInfo.getNotdisturbStartTime())) {
                            Calendar now = Calendar.getInstance();

                            int hourOfDay = now.get(Calendar.HOUR_OF_DAY);
                            // Integer division drops the units digit: 37 / 10 * 10 = 30.
                            int minuteStep = now.get(Calendar.MINUTE) / 10 * 10;

                            startIndex = arrayList.indexOf(String.format("%02d:%02d", new Object[] {hourOfDay, minuteStep}));
                        } else {
                            // A stored value that is not exactly HH:MM on a ten-minute step makes
                            // indexOf return -1.
                            startIndex = arrayList.indexOf(deviceSettingsFragment.deviceInfo.getNotdisturbStartTime());
                        }

                        int endIndex;
                        if (e_2.w(deviceSettingsFragment.deviceInfo.getNotdisturbEndTime())) {
                            Calendar now = Calendar.getInstance();

                            int hourOfDay = now.get(Calendar.HOUR_OF_DAY);
                            int minuteStep = now.get(Calendar.MINUTE) / 10 * 10;

                            endIndex = arrayList.indexOf(String.format("%02d:%02d", new Object[] {hourOfDay, minuteStep}));
                        } else {
                            endIndex = arrayList.indexOf(deviceSettingsFragment.deviceInfo.getNotdisturbEndTime());
                        }

                        // Math.max turns a -1 from indexOf into 0, so an unmatched time falls back
                        // to "00:00". The start index fills defaultHourIndex and the end index
                        // fills defaultMinuteIndex.
                        picker.defaultHourIndex = Math.max(0, startIndex);
                        picker.defaultMinuteIndex = Math.max(0, endIndex);
                        picker.callback = new ListActionListener(deviceSettingsFragment);
                        picker.X(deviceSettingsFragment.N().getSupportFragmentManager(), tag);
                    }
                }

                return;
            case 6:
                if (deviceSettingsFragment.o() && deviceSettingsFragment.e() != null) {
                    // The personal document screen opens only when the current device has a
                    // dossier id that e_2.w does not reject; otherwise the click is ignored.
                    DeviceInfo currentDevice = DeviceManagerHolder.instance.currentDevice;

                    if (currentDevice != null && !e_2.w(currentDevice.getDossierid())) {
                        Intent intent = new Intent(deviceSettingsFragment.N(), PersonalDocumentActivity.class);

                        deviceSettingsFragment.S(intent);
                    }
                }

                return;
            case 7: {
                // Builds 24 records, one per day going back from now. The first is stamped with
                // the current epoch second and each later one 86400 seconds earlier, so the last
                // is 23 days back. Every field is random in [0, bound) from the fragment's bound
                // fields, so each bound must be positive or nextInt throws
                // IllegalArgumentException.
                DeviceDataCacheManager cacheManager = DeviceDataCacheManager.getInstance();
                ArrayList records = new ArrayList();

                Random random = new Random();
                // Stored in seconds; the Date used for printing multiplies back by 1000.
                long recordTime = System.currentTimeMillis() / 1000l;

                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                int dayCount = 0;

                while (dayCount < 24) {
                    AddDeviceData record = new AddDeviceData();

                    record.setRecordTime(recordTime);

                    record.setAddress("08:3C:FF:C9:68:46");
                    int wearing = random.nextInt(deviceSettingsFragment.wearingBound);
                    record.setWearingDuration(wearing);

                    int steps = random.nextInt(deviceSettingsFragment.stepsBound);
                    record.setSteps(steps);
                    int tooClose = random.nextInt(deviceSettingsFragment.tooCloseBound);
                    record.setTooCloseAlertCount(tooClose);

                    int headTilt = random.nextInt(deviceSettingsFragment.headTiltBound);
                    record.setHeadTiltAlertCount(headTilt);
                    int distraction = random.nextInt(deviceSettingsFragment.distractionBound);
                    record.setDistractionAlertCount(distraction);

                    int lookout = random.nextInt(deviceSettingsFragment.lookoutBound);
                    record.setLookoutAlertCount(lookout);

                    // One line per record goes to standard output: the epoch second, the formatted
                    // date, then the four alert counts, the steps and the wearing duration.
                    StringBuilder line = new StringBuilder();

                    line.append(recordTime);
                    line.append(":");
                    line.append(dateFormat.format(new Date(recordTime * 1000l)));
                    line.append(" - 过近：");

                    line.append(tooClose);
                    line.append(",注意力：");

                    line.append(distraction);
                    line.append(",头偏:");

                    line.append(headTilt);
                    line.append(",远眺：");

                    line.append(lookout);
                    line.append(",步数:");

                    line.append(steps);
                    line.append(",时长：");

                    line.append(wearing);

                    System.out.println(line.toString());

                    recordTime -= 86400l;

                    records.add(record);

                    dayCount += 1;
                }

                // All 24 records are saved in one call, under the same address that each record
                // carries.
                cacheManager.saveRecords("08:3C:FF:C9:68:46", records);

                return;
            }
            case 8: {
                ArrayList records = new ArrayList();
                Random random = new Random();

                // A single record stamped with the fragment's createTimeSeconds. Each bound is
                // raised by 2 right after it is used, so repeated clicks widen the ranges: a bound
                // of 10 gives 0 to 9 on this click and 0 to 11 on the next.
                AddDeviceData record = new AddDeviceData();
                record.setRecordTime(deviceSettingsFragment.createTimeSeconds);

                record.setAddress("08:3C:FF:C9:68:46");
                record.setWearingDuration(random.nextInt(deviceSettingsFragment.wearingBound));

                deviceSettingsFragment.wearingBound += 2;
                record.setSteps(random.nextInt(deviceSettingsFragment.stepsBound));

                deviceSettingsFragment.stepsBound += 2;
                record.setTooCloseAlertCount(random.nextInt(deviceSettingsFragment.tooCloseBound));

                deviceSettingsFragment.tooCloseBound += 2;
                record.setHeadTiltAlertCount(random.nextInt(deviceSettingsFragment.headTiltBound));

                deviceSettingsFragment.headTiltBound += 2;
                record.setDistractionAlertCount(random.nextInt(deviceSettingsFragment.distractionBound));

                deviceSettingsFragment.distractionBound += 2;
                record.setLookoutAlertCount(random.nextInt(deviceSettingsFragment.lookoutBound));

                deviceSettingsFragment.lookoutBound += 2;
                records.add(record);

                DeviceDataCacheManager cacheManager = DeviceDataCacheManager.getInstance();
                cacheManager.saveRecords("08:3C:FF:C9:68:46", records);

                return;
            }
            case 9: {
                ArrayList records = new ArrayList();
                Random random = new Random();

                long now = System.currentTimeMillis() / 1000l;
                AddDeviceData record = new AddDeviceData();

                // Stamped one hour after the current time (now + 3600 s). Unlike case 8, the
                // bounds are used as they are and not raised.
                record.setRecordTime(now + 3600l);
                record.setAddress("08:3C:FF:C9:68:46");

                record.setWearingDuration(random.nextInt(deviceSettingsFragment.wearingBound));
                record.setSteps(random.nextInt(deviceSettingsFragment.stepsBound));

                record.setTooCloseAlertCount(random.nextInt(deviceSettingsFragment.tooCloseBound));
                record.setHeadTiltAlertCount(random.nextInt(deviceSettingsFragment.headTiltBound));

                record.setDistractionAlertCount(random.nextInt(deviceSettingsFragment.distractionBound));
                record.setLookoutAlertCount(random.nextInt(deviceSettingsFragment.lookoutBound));

                records.add(record);
                DeviceDataCacheManager cacheManager = DeviceDataCacheManager.getInstance();

                cacheManager.saveRecords("08:3C:FF:C9:68:46", records);
                return;
            }
            // e() is cast to HomeActivity, so this case throws ClassCastException when the
            // fragment sits in any other activity.
            case 10:
                if (deviceSettingsFragment.o() && deviceSettingsFragment.e() != null) {
                    ((HomeActivity) deviceSettingsFragment.e()).showHomePage();
                }

                return;
            case 11:
                if (deviceSettingsFragment.o() && deviceSettingsFragment.e() != null) {
                    Intent intent = new Intent(deviceSettingsFragment.O(), EyeProtectModeSettingActivity.class);

                    deviceSettingsFragment.S(intent);
                }

                return;
            case 12:
                if (deviceSettingsFragment.o() && deviceSettingsFragment.e() != null) {
                    deviceSettingsFragment.openChart(deviceSettingsFragment.k(2131755176), "2", deviceSettingsFragment.k(2131755585));
                }

                return;
            case 13:
                if (deviceSettingsFragment.o() && deviceSettingsFragment.e() != null) {
                    deviceSettingsFragment.openChart(deviceSettingsFragment.k(2131755086), "0", deviceSettingsFragment.k(2131755585));
                }

                return;
            case 14:
                if (deviceSettingsFragment.o() && deviceSettingsFragment.e() != null) {
                    deviceSettingsFragment.openChart(deviceSettingsFragment.k(2131755374), "3", deviceSettingsFragment.k(2131755585));
                }

                return;
            // Every action value outside 0 to 14 lands here and opens the chart with code "5".
            default:
                if (deviceSettingsFragment.o() && deviceSettingsFragment.e() != null) {
                    deviceSettingsFragment.openChart(deviceSettingsFragment.k(2131755243), "5", deviceSettingsFragment.k(2131755585));
                }

                return;
        }
    }
}
