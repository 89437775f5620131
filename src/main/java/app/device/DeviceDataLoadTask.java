/*
 * Runs background jobs over the device data cache. Without a listener, mode 0 reads today's detail
 * rows for the device and posts them to the manager's liveData, and any other mode deletes the
 * device's rows from both the detail and chart tables. With a listener it instead collects one
 * report series per data type through ReportFetchTask and hands the whole map to the listener at
 * once.
 */
package app.device;

import com.ys.yunfan.data.cache.DeviceDetailData;
import com.ys.yunfan.data.cache.DeviceReportCallback;
import com.ys.yunfan.data.response.DeviceData;
import com.ys.yunfan.database.dao.DeviceDetailDataDao;

import java.util.HashMap;
import java.util.List;

public final class DeviceDataLoadTask implements Runnable {
    public final int mode;
    public final DeviceDataCacheManager manager;
    public final String deviceId;
    public DataLoadCallback listener;

    public DeviceDataLoadTask(DeviceDataCacheManager manager, String deviceId, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.deviceId = deviceId;
    }

    // With a listener the task loads the report series instead: mode 1 today, 2 last 7 days, 0 last 31 days
    public DeviceDataLoadTask(DeviceDataCacheManager manager, String deviceId, DataLoadCallback listener, int mode) {
        this(manager, deviceId, mode);
        this.listener = listener;
    }

    @Override
    public final void run() {
        // A listener overrides the mode switch below, and mode then only selects the period.
        if (listener != null) {
            loadSeries();
            return;
        }
        switch (mode) {
            case 0: {
                // Publish today's cached detail data for the device
                String deviceId = this.deviceId;
                manager.getClass();
                long startOfTodaySeconds = DeviceDataCacheManager.startOfTodaySeconds();
                long endOfTodaySeconds = DeviceDataCacheManager.endOfTodaySeconds();
                List<DeviceDetailData> dataByDeviceAndTime = manager.detailDao.getDataByDeviceAndTime(deviceId, startOfTodaySeconds, endOfTodaySeconds);
                manager.liveData.postValue(dataByDeviceAndTime);
                return;
            }
            default: {
                // Remove all cached data of the device
                DeviceDetailDataDao deviceDetailDataDao = manager.detailDao;
                String deviceId = this.deviceId;
                deviceDetailDataDao.deleteByDevice(deviceId);
                manager.chartDao.deleteByDevice(deviceId);
                return;
            }
        }
    }

    // Every data type's series for the period, keyed by data type
    private void loadSeries() {
        int period = mode == 1 ? DeviceDataCacheManager.PERIOD_TYPE_DAY
                : mode == 2 ? DeviceDataCacheManager.PERIOD_TYPE_WEEK : DeviceDataCacheManager.PERIOD_TYPE_MONTH;
        final HashMap<Integer, List<DeviceData.Data>> map = new HashMap<>();
        // Data types 0 through 5, six fetches in all, run one after another on this thread.
        for (int type = 0; type <= 5; type++) {
            final int dataType = type;
            // run() is called directly, not submitted, so every callback has fired before the
            // listener is called. A type whose fetch fails never reaches the map, since onError
            // does nothing.
            new ReportFetchTask(manager, deviceId, dataType, new DeviceReportCallback() {
                @Override
                public void onSuccess(List<DeviceData.Data> data, int total) {
                    map.put(dataType, data);
                }

                @Override
                public void onError(String e) {
                }
            }, period).run();
        }
        // The period handed over is the PERIOD_TYPE constant, not the raw mode.
        listener.onDataLoaded(period, map);
    }
}
