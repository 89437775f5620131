/*
 * Receives the report for one device. It puts six category lists into a map keyed 0 to 5 and saves
 * the map through DeviceDataSaveTask on the cache manager's executor, with the fragment's range
 * and the device's mac. It then writes the score, the formatted health value and the score message
 * into DeviceFragment's views.
 */
package app.device.report;

import com.ys.yunfan.data.response.DeviceInfo;
import com.ys.yunfan.data.response.DevicedataReportData;

import java.util.HashMap;

import app.binding.FragmentBinding;
import app.device.DeviceDataCacheManager;
import app.device.DeviceDataSaveTask;

public final class DeviceReportCallback2 extends org.chromium.b_2 {
    /**
     * Captured when the request was made, so the cache is written under that device's mac even if
     * another device is selected before the reply.
     */
    public final DeviceInfo deviceInfo;
    public final DeviceFragment fragment;

    public DeviceReportCallback2(DeviceFragment deviceFragment, DeviceInfo deviceInfo) {
        super(22, 0);
        this.fragment = deviceFragment;
        this.deviceInfo = deviceInfo;
    }

    @Override // org.chromium.b_2
    public final void x(Object o) {
        DevicedataReportData reportData = (DevicedataReportData) o;
        // A null report touches neither the cache nor the views.
        if (reportData != null) {
            HashMap map = new HashMap<>();
            // Parsing the constant strings yields keys 0 to 5; for example, key 4 holds the
            // use-time list.
            map.put(Integer.parseInt("4"), reportData.getUseTimelist());
            map.put(Integer.parseInt("1"), reportData.getDayStepslist());
            map.put(Integer.parseInt("2"), reportData.getDistanceWarnlist());
            map.put(Integer.parseInt("3"), reportData.getDeviationWarnlist());
            map.put(Integer.parseInt("0"), reportData.getAttentionWarnlist());
            map.put(Integer.parseInt("5"), reportData.getLookoutWarnlist());
            DeviceDataCacheManager dataCacheManager = DeviceDataCacheManager.getInstance();
            String mac = this.deviceInfo.getMac();
            // Read from the fragment when the reply arrives.
            int timeRange = Integer.parseInt(this.fragment.timeRange);
            // The executor is ensured and used while holding the cache manager's lock.
            synchronized (dataCacheManager) {
                dataCacheManager.ensureExecutor();
                dataCacheManager.executor.execute(new DeviceDataSaveTask(dataCacheManager, map, timeRange, mac, 0));
            }
            ((FragmentBinding) this.fragment.binding).scoreText.setText(String.valueOf((int) Double.parseDouble(reportData.getScore())));
            ((FragmentBinding) this.fragment.binding).healthValueText.setText(this.fragment.getString(2131755137, com.ttnet.org.chromium.base.k_2.W(reportData.getScore())));
            ((FragmentBinding) this.fragment.binding).scoreMessageText.setText(reportData.getScoremsg());
        }
    }
}
