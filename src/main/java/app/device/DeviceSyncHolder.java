/*
 * Holds one shared DeviceSyncManager, built when the class first loads.
 */
package app.device;

public abstract class DeviceSyncHolder {
    public static final DeviceSyncManager instance = new DeviceSyncManager();
}
