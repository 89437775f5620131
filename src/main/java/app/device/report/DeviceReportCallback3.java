/*
 * Caches per-device report data. When the payload is non-null, its six report lists go into a map
 * keyed by integer type, and a DeviceDataSaveTask carrying that map, data type 0 and the device's
 * MAC is queued on the cache manager's executor.
 */
package app.device.report;

import com.ys.yunfan.data.response.DeviceInfo;
import com.ys.yunfan.data.response.DevicedataReportData;

import app.device.DeviceDataCacheManager;
import app.device.DeviceDataSaveTask;

import org.chromium.b_2;

import java.util.HashMap;

public final class DeviceReportCallback3 extends b_2
{
    public final DeviceInfo device;

    public DeviceReportCallback3(DeviceInfo deviceInfo) {
        super(22, 0);
        this.device = deviceInfo;
    }

    public final void x(Object obj) {
        var reportData = (DevicedataReportData) obj;

        // A null payload queues nothing.
        if (reportData != null) {
            // The keys are parsed from string literals: 4 is use time, 1 daily steps, 2 distance
            // warnings, 3 deviation warnings, 0 attention warnings and 5 lookout warnings.
            var dataMap = new HashMap();
            dataMap.put(Integer.parseInt("4"), reportData.getUseTimelist());
            dataMap.put(Integer.parseInt("1"), reportData.getDayStepslist());
            dataMap.put(Integer.parseInt("2"), reportData.getDistanceWarnlist());
            dataMap.put(Integer.parseInt("3"), reportData.getDeviationWarnlist());
            dataMap.put(Integer.parseInt("0"), reportData.getAttentionWarnlist());
            dataMap.put(Integer.parseInt("5"), reportData.getLookoutWarnlist());

            var cacheManager = DeviceDataCacheManager.getInstance();
            String mac = device.getMac();
            int dataType = Integer.parseInt("0");
            // Queue the save on the cache manager's executor.
            synchronized (cacheManager) {
                // ensureExecutor runs under the same lock just before executor is read.
                cacheManager.ensureExecutor();
                cacheManager.executor.execute(
                        new DeviceDataSaveTask(cacheManager, dataMap, dataType, mac, 0));
            }
        }
    }
}
