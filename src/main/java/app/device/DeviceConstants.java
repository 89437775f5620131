package app.device;

/**
 * Holds the shared MainThreadExecutor instance.
 */
public abstract class DeviceConstants {

    public static final MainThreadExecutor instance = new MainThreadExecutor();
}
