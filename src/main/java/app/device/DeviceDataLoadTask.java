package app.device;

import com.ys.yunfan.data.cache.DeviceDetailData;
import com.ys.yunfan.database.dao.DeviceDetailDataDao;

import java.util.List;

/**
 * Mode 0 loads today's detail rows and publishes them. Any other mode deletes both the detail and
 * chart rows of the device.
 */
public final class DeviceDataLoadTask implements Runnable {
    public final int mode;
    public final DeviceDataCacheManager manager;
    public final String deviceId;

    public DeviceDataLoadTask(DeviceDataCacheManager manager, String deviceId, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.deviceId = deviceId;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // Publish today's cached detail data for the device
                String deviceId = this.deviceId;
                manager.getClass();
                long startOfTodaySeconds = DeviceDataCacheManager.startOfTodaySeconds();
                long endOfTodaySeconds = DeviceDataCacheManager.endOfTodaySeconds();
                List<DeviceDetailData> dataByDeviceAndTime = manager.detailDao.getDataByDeviceAndTime(deviceId, startOfTodaySeconds, endOfTodaySeconds);
                // postValue may be called from a background thread. Observers get the list on the
                // main thread, and only the latest of several quick posts is delivered.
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
}
