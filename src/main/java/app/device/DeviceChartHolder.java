/*
 * Holds one shared DeviceChartSyncManager, built when the class first loads.
 */
package app.device;

public abstract class DeviceChartHolder {
    public static final DeviceChartSyncManager instance = new DeviceChartSyncManager();
}
