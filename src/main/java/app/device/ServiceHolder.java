/*
 * Holds one shared DeviceService, built when this class first initializes.
 */
package app.device;

public abstract class ServiceHolder {
    public static final DeviceService instance = new DeviceService();
}
