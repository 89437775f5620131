/*
 * Holds the one DeviceManager, created eagerly when the class loads.
 */
package app.device;

public abstract class DeviceManagerHolder {
    public static final DeviceManager instance = new DeviceManager();
}
