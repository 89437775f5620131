/*
 * Holds one shared DeviceSettingsSender, created when the class is loaded.
 */
package app.device;

public abstract class ClientHolder {

    public static final DeviceSettingsSender client = new DeviceSettingsSender();
}
