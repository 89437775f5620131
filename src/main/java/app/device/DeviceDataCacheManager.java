/*
 * Caches device measurements in a local database and runs its writes and report reads on a shared
 * pool of six threads. Callers reach one lazily created instance and hand it lists to save or a
 * report request. Each entry point first calls ensureExecutor, which rebuilds the pool if it was
 * shut down, and then queues a task on it. Static helpers turn second-based timestamps into local
 * day, hour and UTC-date boundaries, and merge per-type detail rows into upload records. The
 * upsert methods run synchronously through the DAOs and keep the larger value per key.
 */
package app.device;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.device2.DeviceDataViewModel;

import com.ys.yunfan.data.AddDeviceData;
import com.ys.yunfan.data.cache.DeviceChartData;
import com.ys.yunfan.data.cache.DeviceDetailData;
import com.ys.yunfan.data.cache.DeviceReportCallback;
import com.ys.yunfan.database.DeviceDataDatabase;
import com.ys.yunfan.database.dao.DeviceChartDataDao;
import com.ys.yunfan.database.dao.DeviceDetailDataDao;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class DeviceDataCacheManager {
    public static DeviceDataCacheManager instance;
    /**
     * database, chartDao and detailDao are not set in this class. Assign them before either upsert
     * method runs, since both call a DAO directly.
     */
    public DeviceDataDatabase database;
    public DeviceChartDataDao chartDao;
    public DeviceDetailDataDao detailDao;
    // 数据类型
    public static final int DATA_TYPE_WEARING_DURATION = Integer.parseInt("4");
    public static final int DATA_TYPE_STEPS = Integer.parseInt("1");
    public static final int DATA_TYPE_TOO_CLOSE_ALERT = Integer.parseInt("2");
    public static final int DATA_TYPE_HEAD_TILT_ALERT = Integer.parseInt("3");
    public static final int DATA_TYPE_DISTRACTION_ALERT = Integer.parseInt("0");
    public static final int DATA_TYPE_LOOKOUT_ALERT = Integer.parseInt("5");

    /**
     * Period codes 0 to 2. requestReport queues a fetch only for these, so any other value never
     * reaches the report callback.
     */
    public static final int PERIOD_TYPE_DAY = Integer.parseInt("0");
    public static final int PERIOD_TYPE_WEEK = Integer.parseInt("1");
    public static final int PERIOD_TYPE_MONTH = Integer.parseInt("2");


    public final MutableLiveData liveData = new MutableLiveData<>();
    public DeviceDataViewModel callback;
    /**
     * Up to six tasks run at once, so saves and report fetches may finish in any order relative to
     * each other.
     */
    public ScheduledExecutorService executor = Executors.newScheduledThreadPool(6);



    public DeviceDataCacheManager() {
        new MutableLiveData<>();
    }

    /**
     * Synchronized so two threads calling at once cannot each build an instance.
     */
    public static synchronized DeviceDataCacheManager getInstance() {
        if (instance == null) {
            instance = new DeviceDataCacheManager();
        }
        return instance;
    }

    // 线程池被关闭后重新创建
    public final synchronized void ensureExecutor() {
        // Rebuilding here lets the manager keep working after the pool was shut down; each
        // queueing method calls this right before execute.
        if (executor == null || executor.isShutdown() || executor.isTerminated()) {
            executor = Executors.newScheduledThreadPool(6);
            Log.i("DeviceDataCacheManager", "ExecutorService reinitialized");
        }
    }

    public final synchronized void saveRecords(String mac, ArrayList list) {
        // An empty list queues nothing. Saving happens on a pool thread, so the caller returns
        // before the rows are written.
        if (list.isEmpty()) return;
        ensureExecutor();
        executor.execute(new DeviceDataTask(this, list, mac, 0));
    }

    /**
     * Not synchronized itself, but ensureExecutor is, so the pool check still runs under the lock.
     */
    public final void requestReport(String mac, int periodType, int dataType, DeviceReportCallback reportCallback) {
        if (periodType == PERIOD_TYPE_DAY) {
            ensureExecutor();
            executor.execute(new ReportFetchTask(this, mac, dataType, reportCallback, PERIOD_TYPE_DAY));

        }
        if (periodType == PERIOD_TYPE_WEEK) {
            ensureExecutor();
            executor.execute(new ReportFetchTask(this, mac, dataType, reportCallback, PERIOD_TYPE_WEEK));
        }

        if (periodType == PERIOD_TYPE_MONTH) {
            ensureExecutor();
            executor.execute(new ReportFetchTask(this, mac, dataType, reportCallback, PERIOD_TYPE_MONTH));
        }
    }

    public final synchronized void saveDetailList(int periodType, int type, String mac, List list) {
        // A null list and an empty list are both skipped without queuing a task.
        if (list == null || list.isEmpty()) return;
        ensureExecutor();
        executor.execute(new ReportDataSaveTask(this, list, periodType, type, mac, 0));
    }

    public static long startOfTodaySeconds() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 1000L;
    }

    /**
     * Set to 23:59:59.999 local time, then truncated to seconds, so the result is one second
     * before the next local midnight.
     */
    public static long endOfTodaySeconds() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis() / 1000L;
    }

    /**
     * Floors a seconds timestamp to its local midnight, returned in seconds.
     */
    public static long startOfDaySeconds(long ts) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ts * 1000L);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 1000L;
    }

    // 按日分组的时间是本地日期的UTC零点，换成该日期的本地零点
    public static long startOfUtcDateSeconds(long ts) {
        Calendar utc = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis(ts * 1000L);
        Calendar calendar = Calendar.getInstance();
        // clear() wipes every field, so only the copied year, month and day remain. In a UTC+8
        // zone, an input at UTC midnight of a date yields that date's local midnight, 28800
        // seconds earlier.
        calendar.clear();
        calendar.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH));
        return calendar.getTimeInMillis() / 1000L;
    }

    /**
     * Floors to the start of the local hour: an input 3725 seconds past an hour boundary H returns
     * H plus 3600.
     */
    public static long startOfHourSeconds(long ts) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ts * 1000L);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 1000L;
    }

    // 按时间戳把明细数据合并为上报记录
    public static ArrayList<AddDeviceData> buildUploadList(List<DeviceDetailData> detailDataList, String address, String mac) {
        // Rows sharing a timestamp merge into one record, and a repeated type at the same
        // timestamp overwrites the earlier value. For rows (100, type 1, 50), (100, type 4, 30)
        // and (200, type 1, 7) the result has two records: steps 50 with wearing 30 at 100, and
        // steps 7 at 200.
        HashMap<Long, AddDeviceData> groupMap = new HashMap<>();

        for (DeviceDetailData detailData : detailDataList) {
            long timestamp = detailData.getTimestamp();
            int dataType = detailData.getDataType();
            long dataValue = detailData.getDataValue();

            AddDeviceData addDeviceData = groupMap.get(timestamp);

            if (addDeviceData == null) {
                addDeviceData = new AddDeviceData();
                addDeviceData.setDeviceId(mac);
                addDeviceData.setRecordTime(timestamp);
                addDeviceData.setAddress(address);
                groupMap.put(timestamp, addDeviceData);
            }

            if (dataType == DATA_TYPE_WEARING_DURATION) {
                addDeviceData.setWearingDuration(dataValue);
            }
            if (dataType == DATA_TYPE_STEPS) {
                addDeviceData.setSteps(dataValue);
            }

            if (dataType == DATA_TYPE_TOO_CLOSE_ALERT) {
                addDeviceData.setTooCloseAlertCount(dataValue);
            }
            if (dataType == DATA_TYPE_HEAD_TILT_ALERT) {
                addDeviceData.setHeadTiltAlertCount(dataValue);
            }
            if (dataType == DATA_TYPE_DISTRACTION_ALERT) {
                addDeviceData.setDistractionAlertCount(dataValue);
            }
            if (dataType == DATA_TYPE_LOOKOUT_ALERT) {
                addDeviceData.setLookoutAlertCount(dataValue);
            }
        }
        // The list follows HashMap iteration order, not timestamp order.
        return new ArrayList<>(groupMap.values());
    }

    // 新值为正时插入，比已存值大时更新
    public final void upsertChartData(String mac, int periodType, int dataType, long timestamp, long value) {
        // Keyed by mac, timestamp, period and type. With 10 stored, a new 8 changes nothing and a
        // new 12 updates the row to 12; a zero or negative value never creates a row.
        DeviceChartData existing = chartDao.getDataByKey(mac, timestamp, periodType, dataType);
        if (existing == null) {
            if (value > 0L) {
                DeviceChartData chartData = new DeviceChartData();
                chartData.setDeviceMac(mac);
                chartData.setTimestamp(timestamp);
                chartData.setPeriodType(periodType);
                chartData.setDataType(dataType);
                chartData.setDataValue(value);
                chartDao.insert(chartData);
            }
        } else if (value > existing.getDataValue()) {
            existing.setDataValue(value);
            chartDao.update(existing);
        }
    }

    // 新值为正时插入，比已存值大时更新
    public final void upsertDetailData(String mac, long timestamp, int dataType, long value) {
        // Same rule, keyed by mac, timestamp and type only, so a stored value never decreases.
        DeviceDetailData existing = detailDao.getDataByKey(mac, timestamp, dataType);
        if (existing == null) {
            if (value > 0L) {
                DeviceDetailData detailData = new DeviceDetailData();
                detailData.setDeviceMac(mac);
                detailData.setTimestamp(timestamp);
                detailData.setDataType(dataType);
                detailData.setDataValue(value);
                detailDao.insert(detailData);
            }
        } else if (value > existing.getDataValue()) {
            existing.setDataValue(value);
            detailDao.update(existing);
        }
    }
}
