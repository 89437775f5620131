package app.device;

import android.util.Log;

import java.util.List;
import java.util.Map;

/**
 * Mode 0 saves a fetched report's lists, keyed by data type, in one transaction, then reloads
 * today's data and broadcasts an update. Other modes save the rows of every list.
 */
public final class DeviceDataSaveTask implements Runnable {
    public final int mode;
    public final DeviceDataCacheManager manager;
    public final Map records;
    public final int period;
    public final String deviceId;

    public DeviceDataSaveTask(DeviceDataCacheManager manager, Map records, int period, String deviceId, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.records = records;
        this.period = period;
        this.deviceId = deviceId;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                try {
                    manager.database.runInTransaction(new DeviceDataSaveTask(manager, records, period, deviceId, 1));
                    manager.ensureExecutor();
                    manager.executor.execute(new DeviceDataLoadTask(manager, deviceId, 0));
                    com.bumptech.glide.c_2.A("cache_data_update");
                } catch (Exception e) {
                    Log.e("DeviceDataCacheManager", "处理后台数据失败", e);
                }
                return;
            default:
                for (Map.Entry<Integer, List> entry : ((Map<Integer, List>) records).entrySet()) {
                    // A list the server left out is skipped.
                    if (entry.getValue() != null) {
                        new ReportDataSaveTask(manager, entry.getValue(), period, entry.getKey(), deviceId, 1).run();
                    }
                }
        }
    }
}
