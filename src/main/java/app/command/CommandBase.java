package app.command;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.jieli.bluetooth.impl.JL_BluetoothManager;
import com.jieli.bluetooth.impl.rcsp.RCSPController;

/**
 * Base of the device command senders: writes frames to the device in use over the shared
 * Bluetooth manager.
 */
public abstract class CommandBase {
    public final int type;
    public final JL_BluetoothManager bluetoothManager;
    public Context context;

    public CommandBase(int type) {
        this.type = type;
        this.bluetoothManager = RCSPController.getInstance().getBluetoothManager();
    }

    /** Writes one frame to the device in use; false when no device is connected. */
    public boolean sendData(byte[] data) {
        BluetoothDevice device = RCSPController.getInstance().getUsingDevice();
        if (device == null) {
            return false;
        }
        return RCSPController.getInstance().sendDataToDevice(device, data);
    }

    public boolean sendCommand(byte[] data) {
        return sendData(data);
    }
}
