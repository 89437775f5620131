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

    /** A chart frame (08 ..) from the device. The code gives no layout for its payload, so it is only logged. */
    public final void handleChartData(byte[] data) {
        app.log.Logger2.log("DeviceChartSyncManager", "chart data: " + java.util.Arrays.toString(data));
    }
}
