/*
 * Writes device records into the local cache and rebuilds per-day totals. Kind 0 runs a kind 1
 * task inside database.runInTransaction. It then ensures the manager's executor, queues a
 * DeviceDataLoadTask for the same mac and calls c_2.A with "cache_data_update". Any other kind
 * does the writing itself: each record is upserted as six hourly detail values, and the days it
 * touches are gathered into a set. Each day's six sums are then read back from the detail DAO and
 * upserted as day-period chart data.
 */
package app.device;

import android.util.Log;

import com.ys.yunfan.data.AddDeviceData;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class DeviceDataTask implements Runnable {
    /**
     * 0 selects the transactional wrapper; any other value runs the upsert body directly.
     */
    public final int kind;
    public final DeviceDataCacheManager manager;
    public final String mac;
    public final List dataList;

    public DeviceDataTask(DeviceDataCacheManager manager, List dataList, String mac, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.dataList = dataList;
        this.mac = mac;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        DeviceDataCacheManager deviceDataCacheManager = this.manager;
        String mac = this.mac;
        switch (kind) {
            case 0:
                try {
                    // The nested task does every upsert and every sum within one transaction; if
                    // it throws, the load task and the notice are skipped and the error is logged
                    // below.
                    deviceDataCacheManager.database.runInTransaction(new DeviceDataTask(deviceDataCacheManager, this.dataList, mac, 1));
                    // Called before execute so that the executor field is ready.
                    deviceDataCacheManager.ensureExecutor();
                    deviceDataCacheManager.executor.execute(new DeviceDataLoadTask(deviceDataCacheManager, mac, 0));
                    com.bumptech.glide.c_2.A("cache_data_update");
                    return;
                } catch (Exception e) {
                    Log.e("DeviceDataCacheManager", "", e);
                    e.printStackTrace();
                    return;
                }
            default:
                List<AddDeviceData> list = this.dataList;
                // Holds day starts, so many records from one day trigger a single recomputation of
                // that day rather than one per record.
                HashSet hashSet = new HashSet();
                for (AddDeviceData addDeviceData : list) {
                    Log.i("DeviceReportDataManager", "" + addDeviceData.toString());
                    // The hour start keys the detail rows, so two records from the same hour share
                    // a key.
                    long recordTime = DeviceDataCacheManager.startOfHourSeconds(addDeviceData.getRecordTime());
                    long day = DeviceDataCacheManager.startOfDaySeconds(addDeviceData.getRecordTime());
                    hashSet.add(Long.valueOf(day));
                    deviceDataCacheManager.upsertDetailData(mac, recordTime, DeviceDataCacheManager.DATA_TYPE_WEARING_DURATION, addDeviceData.getWearingDuration());
                    deviceDataCacheManager.upsertDetailData(mac, recordTime, DeviceDataCacheManager.DATA_TYPE_STEPS, addDeviceData.getSteps());
                    deviceDataCacheManager.upsertDetailData(mac, recordTime, DeviceDataCacheManager.DATA_TYPE_TOO_CLOSE_ALERT, addDeviceData.getTooCloseAlertCount());
                    deviceDataCacheManager.upsertDetailData(mac, recordTime, DeviceDataCacheManager.DATA_TYPE_HEAD_TILT_ALERT, addDeviceData.getHeadTiltAlertCount());
                    deviceDataCacheManager.upsertDetailData(mac, recordTime, DeviceDataCacheManager.DATA_TYPE_DISTRACTION_ALERT, addDeviceData.getDistractionAlertCount());
                    deviceDataCacheManager.upsertDetailData(mac, recordTime, DeviceDataCacheManager.DATA_TYPE_LOOKOUT_ALERT, addDeviceData.getLookoutAlertCount());
                }
                // Recompute the daily totals of every day touched by the new records.
                Iterator it = hashSet.iterator();
                while (it.hasNext()) {
                    long longValue = ((Long) it.next()).longValue();
                    Calendar instance = Calendar.getInstance();
                    // Day keys are in seconds while Calendar works in milliseconds, hence the
                    // multiply by 1000 here and the divide by 1000 below.
                    instance.setTimeInMillis(longValue * 1000);
                    // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so this
                    // gives local midnight; the next block sets 23:59:59.999. On a 24-hour day,
                    // dayEnd works out to dayStart plus 86399 seconds.
                    instance.set(11, 0);
                    instance.set(12, 0);
                    instance.set(13, 0);
                    instance.set(14, 0);
                    long dayStart = instance.getTimeInMillis() / 1000;
                    instance.set(11, 23);
                    instance.set(12, 59);
                    instance.set(13, 59);
                    instance.set(14, 999);
                    long dayEnd = instance.getTimeInMillis() / 1000;
                    // Each sum covers the window dayStart to dayEnd for one data type on this mac.
                    int wearingSum = deviceDataCacheManager.detailDao.getDataSumByDeviceAndPeriodAndTypeAndTime(mac, DeviceDataCacheManager.DATA_TYPE_WEARING_DURATION, dayStart, dayEnd);
                    int stepsSum = deviceDataCacheManager.detailDao.getDataSumByDeviceAndPeriodAndTypeAndTime(mac, DeviceDataCacheManager.DATA_TYPE_STEPS, dayStart, dayEnd);
                    int tooCloseSum = deviceDataCacheManager.detailDao.getDataSumByDeviceAndPeriodAndTypeAndTime(mac, DeviceDataCacheManager.DATA_TYPE_TOO_CLOSE_ALERT, dayStart, dayEnd);
                    int headTiltSum = deviceDataCacheManager.detailDao.getDataSumByDeviceAndPeriodAndTypeAndTime(mac, DeviceDataCacheManager.DATA_TYPE_HEAD_TILT_ALERT, dayStart, dayEnd);
                    int distractionSum = deviceDataCacheManager.detailDao.getDataSumByDeviceAndPeriodAndTypeAndTime(mac, DeviceDataCacheManager.DATA_TYPE_DISTRACTION_ALERT, dayStart, dayEnd);
                    int lookoutSum = deviceDataCacheManager.detailDao.getDataSumByDeviceAndPeriodAndTypeAndTime(mac, DeviceDataCacheManager.DATA_TYPE_LOOKOUT_ALERT, dayStart, dayEnd);
                    // Chart rows are keyed by the day value taken from the set, under the day
                    // period type.
                    deviceDataCacheManager.upsertChartData(mac, DeviceDataCacheManager.PERIOD_TYPE_DAY, DeviceDataCacheManager.DATA_TYPE_WEARING_DURATION, longValue, wearingSum);
                    deviceDataCacheManager.upsertChartData(mac, DeviceDataCacheManager.PERIOD_TYPE_DAY, DeviceDataCacheManager.DATA_TYPE_STEPS, longValue, stepsSum);
                    deviceDataCacheManager.upsertChartData(mac, DeviceDataCacheManager.PERIOD_TYPE_DAY, DeviceDataCacheManager.DATA_TYPE_TOO_CLOSE_ALERT, longValue, tooCloseSum);
                    deviceDataCacheManager.upsertChartData(mac, DeviceDataCacheManager.PERIOD_TYPE_DAY, DeviceDataCacheManager.DATA_TYPE_HEAD_TILT_ALERT, longValue, headTiltSum);
                    deviceDataCacheManager.upsertChartData(mac, DeviceDataCacheManager.PERIOD_TYPE_DAY, DeviceDataCacheManager.DATA_TYPE_DISTRACTION_ALERT, longValue, distractionSum);
                    deviceDataCacheManager.upsertChartData(mac, DeviceDataCacheManager.PERIOD_TYPE_DAY, DeviceDataCacheManager.DATA_TYPE_LOOKOUT_ALERT, longValue, lookoutSum);
                }
                return;
        }
    }
}
