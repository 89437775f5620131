/*
 * Uploads cached detail rows for one device: kind 0 sends the last seven days, any other kind
 * sends only today, and an empty result sends nothing. The rows pass through buildUploadList with
 * the device's mac and id, then go out through the manager's callback.
 */
package app.device;

import com.ys.yunfan.data.cache.DeviceDetailData;
import com.ys.yunfan.data.response.DeviceInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class DeviceReportTask implements Runnable {

    public final int kind;

    public final DeviceDataCacheManager manager;

    public final DeviceInfo deviceInfo;

    public DeviceReportTask(DeviceDataCacheManager manager, DeviceInfo deviceInfo, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.deviceInfo = deviceInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ArrayList arrayList;
        int kind = this.kind;
        DeviceInfo deviceInfo = this.deviceInfo;
        DeviceDataCacheManager deviceDataCacheManager = this.manager;
        switch (kind) {
            case 0:
                long rangeEnd = DeviceDataCacheManager.endOfTodaySeconds();
                // Start at midnight six days ago, covering the last seven days.
                Calendar instance = Calendar.getInstance();
                // Field 5 is DAY_OF_MONTH, and Calendar rolls across month ends. On the 10th, the
                // range starts on the 4th at 00:00, which covers seven calendar days including
                // today.
                instance.add(5, -6);
                instance.set(11, 0);
                instance.set(12, 0);
                instance.set(13, 0);
                instance.set(14, 0);
                // Bounds are epoch seconds, and the range ends at endOfTodaySeconds.
                List<DeviceDetailData> dataByDeviceAndPeriod = deviceDataCacheManager.detailDao.getDataByDeviceAndPeriod(deviceInfo.getMac(), instance.getTimeInMillis() / 1000, rangeEnd);
                // Nothing is uploaded when the window has no rows.
                if (dataByDeviceAndPeriod.isEmpty()) {
                    return;
                }
                arrayList = DeviceDataCacheManager.buildUploadList(dataByDeviceAndPeriod, deviceInfo.getMac(), deviceInfo.getId());
                deviceDataCacheManager.callback.uploadDeviceData(arrayList, new org.chromium.b_2(22, 0));
                return;
            default:
                long rangeStart = DeviceDataCacheManager.startOfTodaySeconds();
                long end = DeviceDataCacheManager.endOfTodaySeconds();
                List<DeviceDetailData> dataByDeviceAndPeriod2 = deviceDataCacheManager.detailDao.getDataByDeviceAndPeriod(deviceInfo.getMac(), rangeStart, end);
                if (dataByDeviceAndPeriod2.isEmpty()) {
                    return;
                }
                arrayList = DeviceDataCacheManager.buildUploadList(dataByDeviceAndPeriod2, deviceInfo.getMac(), deviceInfo.getId());
                deviceDataCacheManager.callback.uploadDeviceData(arrayList, new org.chromium.b_2(22, 0));
                return;
        }
    }
}
