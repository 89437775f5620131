package app.device;

import app.command.CommandBase;

/**
 * Holds a kind-3 BleCallbackDispatcher bound to this manager.
 */
public final class DeviceChartSyncManager extends CommandBase {

    public final BleCallbackDispatcher task = new BleCallbackDispatcher(3, this);

    public DeviceChartSyncManager() {
        super(2);
    }
}
