package app.device;

/**
 * An entry of DeviceSettingsSender.pendingCommands: a screen waiting for the device's answers.
 */
public abstract class DeviceDataListener {
}
