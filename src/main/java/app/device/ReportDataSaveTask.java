/*
 * Writes report records fetched from the server into the device cache. Mode 0 is the entry point:
 * it reruns the same fields as a mode 1 task inside a database transaction, then queues a
 * DeviceDataLoadTask so today's detail data is reposted, and broadcasts a cache update. The other
 * mode does the writing itself, with one upsert per record.
 */
package app.device;

import android.util.Log;

import com.ys.yunfan.data.response.DeviceData;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public final class ReportDataSaveTask implements Runnable {
    public final int mode;
    public final DeviceDataCacheManager manager;
    public final List records;
    public final int dataType;
    public final int reportType;
    public final String deviceId;

    public ReportDataSaveTask(DeviceDataCacheManager manager, List records, int dataType, int reportType, String deviceId, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.records = records;
        this.dataType = dataType;
        this.reportType = reportType;
        this.deviceId = deviceId;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // Store the records in one transaction, then reload today's data and notify listeners
                List records = this.records;
                int dataType = this.dataType;
                int reportType = this.reportType;
                String deviceId = this.deviceId;
                manager.getClass();
                try {
                    // If runInTransaction throws, for example on an unparsable date or quantity,
                    // the catch below logs it and the reload and broadcast are skipped.
                    manager.database.runInTransaction(new ReportDataSaveTask(manager, records, dataType, reportType, deviceId, 1));
                    manager.ensureExecutor();
                    manager.executor.execute(new DeviceDataLoadTask(manager, deviceId, 0));
                    com.bumptech.glide.c_2.A("cache_data_update");
                    return;
                } catch (Exception e) {
                    Log.e("DeviceDataCacheManager", "处理后台数据失败", e);
                    e.printStackTrace();
                    return;
                }
            }
            default: {
                List records = this.records;
                int dataType = this.dataType;
                int reportType = this.reportType;
                String deviceId = this.deviceId;
                manager.getClass();
                // The pattern is parsed in the default time zone. getTime() gives milliseconds, so
                // dividing by 1000 below yields epoch seconds.
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    for (DeviceData.Data data : (List<DeviceData.Data>) records) {
                        Log.i("DeviceReportDataManager", "存储后台拉取数据：" + dataType + "," + reportType + "," + data.toString());
                        // Here dataType carries the period, and reportType is passed on as the
                        // stored data type.
                        if (dataType == DeviceDataCacheManager.PERIOD_TYPE_DAY) {
                            // Day report: store per hour as detail data
                            long time = dateFormat.parse(data.getDate()).getTime() / 1000;
                            // Rounding down to the hour makes a record at 13:45:10 and one at
                            // 13:05:00 share the 13:00:00 key given to upsertDetailData.
                            long startOfHourSeconds = DeviceDataCacheManager.startOfHourSeconds(time);
                            manager.upsertDetailData(deviceId, startOfHourSeconds, reportType, Long.parseLong(data.getQuantity()));
                        } else {
                            // Longer reports: store per day as chart data
                            long time = dateFormat.parse(data.getDate()).getTime() / 1000;
                            // Chart rows are always stored under the day period and the start of
                            // the record's day, whatever period dataType named.
                            manager.upsertChartData(deviceId, DeviceDataCacheManager.PERIOD_TYPE_DAY, reportType, DeviceDataCacheManager.startOfDaySeconds(time), Long.parseLong(data.getQuantity()));
                        }
                    }
                    return;
                } catch (ParseException e) {
                    // The exception is rethrown unchecked because Runnable.run cannot throw
                    // ParseException.
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
