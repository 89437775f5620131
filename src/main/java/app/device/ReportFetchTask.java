/*
 * Builds report series from the device data cache for one data type and hands them to a
 * DeviceReportCallback. Mode 0 returns today as 24 hourly points, mode 1 the last 7 days, and any
 * other mode the last 31 days as daily points; each point is a DeviceData.Data with a formatted
 * time and a quantity string. Each mode reads rows for the range, indexes them by timestamp, then
 * walks fixed slots so every slot appears, with zero where no row matches, and passes the list
 * plus the sum. Failures go to onError instead.
 */
package app.device;

import android.util.Log;

import com.ys.yunfan.data.cache.DeviceChartData;
import com.ys.yunfan.data.cache.DeviceDetailData;
import com.ys.yunfan.data.cache.DeviceReportCallback;
import com.ys.yunfan.data.response.DeviceData;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public final class ReportFetchTask implements Runnable {
    /**
     * Selects the report shape; DeviceDataLoadTask passes a PERIOD_TYPE constant here.
     */
    public final int mode;
    public final DeviceDataCacheManager manager;
    public final String deviceId;
    public final int dataType;
    /**
     * May be null, in which case results are computed and discarded.
     */
    public final DeviceReportCallback callback;

    public ReportFetchTask(DeviceDataCacheManager manager, String deviceId, int dataType, DeviceReportCallback callback, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.deviceId = deviceId;
        this.dataType = dataType;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // Today's values in 24 hourly slots; hours without data count as zero
                String deviceId = this.deviceId;
                int dataType = this.dataType;
                DeviceReportCallback callback = this.callback;
                manager.getClass();
                try {
                    ArrayList<DeviceData.Data> dataList = new ArrayList<>();
                    Calendar calendar = Calendar.getInstance();
                    // Calendar fields 11, 12, 13 and 14 are HOUR_OF_DAY, MINUTE, SECOND and
                    // MILLISECOND, so this sets local midnight today.
                    calendar.set(11, 0);
                    calendar.set(12, 0);
                    calendar.set(13, 0);
                    calendar.set(14, 0);
                    // Range bounds are in epoch seconds, the unit ReportDataSaveTask stores detail
                    // timestamps in.
                    long startTime = calendar.getTimeInMillis() / 1000;
                    calendar.set(11, 23);
                    calendar.set(12, 59);
                    calendar.set(13, 59);
                    calendar.set(14, 999);
                    // The .999 is dropped by the division, leaving the day's last whole second.
                    long endTime = calendar.getTimeInMillis() / 1000;
                    List<DeviceDetailData> reportDataByDeviceAndTypeAndTime = manager.detailDao.getReportDataByDeviceAndTypeAndTime(deviceId, dataType, startTime, endTime);
                    // A fresh calendar is needed because the first one now sits at 23:59:59.999.
                    Calendar slotCalendar = Calendar.getInstance();
                    slotCalendar.set(11, 0);
                    slotCalendar.set(12, 0);
                    slotCalendar.set(13, 0);
                    slotCalendar.set(14, 0);
                    // Keys are the stored timestamps, so a slot only matches a row stored exactly
                    // at the start of that hour, as ReportDataSaveTask stores them. If two rows
                    // share a timestamp, the later one in the list wins.
                    HashMap valueByTime = new HashMap();
                    for (DeviceDetailData deviceDetailData : reportDataByDeviceAndTypeAndTime) {
                        valueByTime.put(deviceDetailData.getTimestamp(), deviceDetailData.getDataValue());
                    }
                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    int total = 0;
                    for (int hour = 0; hour < 24; hour++) {
                        long slotTime = slotCalendar.getTimeInMillis() / 1000;
                        // Hours without a row read as 0. For example, slot 5 is midnight plus
                        // 18000 seconds and picks up only a row with that exact timestamp.
                        long value = ((Long) valueByTime.getOrDefault(slotTime, 0L)).longValue();
                        DeviceData.Data data = new DeviceData.Data();
                        // Multiplying back by 1000 gives the milliseconds Date expects; the label
                        // uses the same pattern ReportDataSaveTask parses.
                        data.setDate(dateFormat.format(new Date(slotTime * 1000)));
                        data.setQuantity(String.valueOf(value));
                        dataList.add(data);
                        // Each value is cast to int before it is added to the running total.
                        total += (int) value;
                        // Advances one hour; the loop yields exactly 24 points starting at
                        // midnight.
                        slotCalendar.add(11, 1);
                    }
                    // onSuccess runs inside the try, so an exception it throws is also reported
                    // through onError.
                    if (callback != null) {
                        callback.onSuccess(dataList, total);
                    }
                } catch (Exception e) {
                    Log.e("DeviceDataCacheManager", "获取日报表数据失败", e);
                    if (callback != null) {
                        callback.onError("获取日报表数据失败: " + e.getMessage());
                    }
                }
                return;
            }
            case 1: {
                // Daily values for the last seven days including today
                String deviceId = this.deviceId;
                int dataType = this.dataType;
                DeviceReportCallback callback = this.callback;
                manager.getClass();
                try {
                    ArrayList<DeviceData.Data> dataList = new ArrayList<>();
                    Calendar endCalendar = Calendar.getInstance();
                    endCalendar.set(11, 23);
                    endCalendar.set(12, 59);
                    endCalendar.set(13, 59);
                    endCalendar.set(14, 999);
                    long endTime = endCalendar.getTimeInMillis() / 1000;
                    Calendar startCalendar = Calendar.getInstance();
                    // Field 5 is DAY_OF_MONTH. Going back 6 days and then to midnight starts a
                    // range that spans 7 days with today, and add rolls across month boundaries.
                    startCalendar.add(5, -6);
                    startCalendar.set(11, 0);
                    startCalendar.set(12, 0);
                    startCalendar.set(13, 0);
                    startCalendar.set(14, 0);
                    long startTime = startCalendar.getTimeInMillis() / 1000;
                    // Reads only chart rows of the day period, the period ReportDataSaveTask
                    // stores chart records under.
                    List<DeviceChartData> dailyGroupedDataByDeviceAndTypeAndTime = manager.chartDao.getDailyGroupedDataByDeviceAndTypeAndTime(deviceId, DeviceDataCacheManager.PERIOD_TYPE_DAY, dataType, startTime, endTime);
                    // The slot calendar starts at the same midnight as startTime.
                    Calendar slotCalendar = Calendar.getInstance();
                    slotCalendar.add(5, -6);
                    slotCalendar.set(11, 0);
                    slotCalendar.set(12, 0);
                    slotCalendar.set(13, 0);
                    slotCalendar.set(14, 0);
                    HashMap valueByDay = new HashMap();
                    for (DeviceChartData deviceChartData : dailyGroupedDataByDeviceAndTypeAndTime) {
                        // The group time is the local date read as UTC midnight; that date's local
                        // midnight is its slot.
                        valueByDay.put(DeviceDataCacheManager.startOfUtcDateSeconds(deviceChartData.getTimestamp()), deviceChartData.getDataValue());
                    }
                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    int total = 0;
                    for (int day = 0; day < 7; day++) {
                        long slotTime = slotCalendar.getTimeInMillis() / 1000;
                        // A day with no grouped row yields 0. Slot 0 is midnight six days back and
                        // slot 6 is today.
                        long value = ((Long) valueByDay.getOrDefault(slotTime, 0L)).longValue();
                        DeviceData.Data data = new DeviceData.Data();
                        data.setDate(dateFormat.format(new Date(slotTime * 1000)));
                        data.setQuantity(String.valueOf(value));
                        dataList.add(data);
                        total += (int) value;
                        // Steps one calendar day, so each slot stays at local midnight even when a
                        // day is not 86400 seconds long.
                        slotCalendar.add(5, 1);
                    }
                    if (callback != null) {
                        callback.onSuccess(dataList, total);
                    }
                } catch (Exception e) {
                    // Any exception above, from the query through the callback, ends here, and
                    // onError gets its message.
                    Log.e("DeviceDataCacheManager", "获取周报表数据失败", e);
                    if (callback != null) {
                        callback.onError("获取周报表数据失败: " + e.getMessage());
                    }
                }
                return;
            }
            default: {
                // Daily values for the last thirty-one days including today
                String deviceId = this.deviceId;
                int dataType = this.dataType;
                DeviceReportCallback callback = this.callback;
                manager.getClass();
                try {
                    ArrayList<DeviceData.Data> dataList = new ArrayList<>();
                    Calendar endCalendar = Calendar.getInstance();
                    endCalendar.set(11, 23);
                    endCalendar.set(12, 59);
                    endCalendar.set(13, 59);
                    endCalendar.set(14, 999);
                    long endTime = endCalendar.getTimeInMillis() / 1000;
                    Calendar startCalendar = Calendar.getInstance();
                    // Going back 30 days, plus today, gives the 31 daily slots built below.
                    startCalendar.add(5, -30);
                    startCalendar.set(11, 0);
                    startCalendar.set(12, 0);
                    startCalendar.set(13, 0);
                    startCalendar.set(14, 0);
                    long startTime = startCalendar.getTimeInMillis() / 1000;
                    List<DeviceChartData> dailyGroupedDataByDeviceAndTypeAndTime = manager.chartDao.getDailyGroupedDataByDeviceAndTypeAndTime(deviceId, DeviceDataCacheManager.PERIOD_TYPE_DAY, dataType, startTime, endTime);
                    Calendar slotCalendar = Calendar.getInstance();
                    slotCalendar.add(5, -30);
                    slotCalendar.set(11, 0);
                    slotCalendar.set(12, 0);
                    slotCalendar.set(13, 0);
                    slotCalendar.set(14, 0);
                    HashMap valueByDay = new HashMap();
                    for (DeviceChartData deviceChartData : dailyGroupedDataByDeviceAndTypeAndTime) {
                        valueByDay.put(DeviceDataCacheManager.startOfUtcDateSeconds(deviceChartData.getTimestamp()), deviceChartData.getDataValue());
                    }
                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    int total = 0;
                    for (int day = 0; day < 31; day++) {
                        long slotTime = slotCalendar.getTimeInMillis() / 1000;
                        // getOrDefault boxes slotTime to a Long, so a row only matches when its
                        // key is a Long of the same value.
                        long value = ((Long) valueByDay.getOrDefault(slotTime, 0L)).longValue();
                        DeviceData.Data data = new DeviceData.Data();
                        data.setDate(dateFormat.format(new Date(slotTime * 1000)));
                        data.setQuantity(String.valueOf(value));
                        dataList.add(data);
                        // The total sums all 31 slots, zeros included, so it equals the sum of the
                        // values that landed on a slot.
                        total += (int) value;
                        slotCalendar.add(5, 1);
                    }
                    if (callback != null) {
                        callback.onSuccess(dataList, total);
                    }
                } catch (Exception e) {
                    Log.e("DeviceDataCacheManager", "获取周报表数据失败", e);
                    if (callback != null) {
                        callback.onError("获取周报表数据失败: " + e.getMessage());
                    }
                }
                return;
            }
        }
    }
}
