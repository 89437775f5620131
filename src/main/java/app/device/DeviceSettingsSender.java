package app.device;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.impl.JL_BluetoothManager;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.ys.yunfan.data.response.DeviceInfo;

import command.CommandBase;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Sends device configuration commands:
 *   0x05  Mode selection
 *   0x04  Level
 *   0x0B  Band setup
 *   0x0F  Channel
 *   0x0C  EQ (five bytes)
 *   0x06  Preset
 *   0x0E  Mute
 *
 * Nothing is sent while the global flag is set. Except for the reset, commands are
 * only sent when the device in use matches the current device info.
 */
public final class DeviceSettingsSender extends CommandBase {

    public final ArrayList pendingCommands = new ArrayList();

    public DeviceSettingsSender() {
        super(2);

        BleCallbackDispatcher callback = new BleCallbackDispatcher(1, this);
        ((JL_BluetoothManager) bluetoothManager).getBluetoothOperation().registerBluetoothCallback(callback);
        return;
    }

    // ---- Query status (empty payload) ----
    public final void sendStatusQuery() {
        if (GlobalState.instance.valueHistoryAllowed) return;

        HashMap registry = DeviceRegistry.registry;
        DeviceInfo deviceInfo = ConnectionState.instance.currentDeviceInfo;
        BluetoothDevice usingDevice = RCSPController.getInstance().getUsingDevice();
        if (deviceInfo != null && usingDevice != null) {
            if (!usingDevice.getAddress().equals(deviceInfo.getMac())) {
                return;
            }
            byte[] data = {};
            sendData(data);
        }
        return;
    }

    // ---- Reset (empty payload, no device check) ----
    public final void sendReset() {
        if (GlobalState.instance.valueHistoryAllowed) return;

        byte[] data = {};
        sendData(data);
        return;
    }

    // ---- Mode select (0x05) ----
    public final void sendModeCommand(int mode) {
        if (GlobalState.instance.valueHistoryAllowed) return;

        HashMap registry = DeviceRegistry.registry;
        DeviceInfo deviceInfo = ConnectionState.instance.currentDeviceInfo;
        BluetoothDevice usingDevice = RCSPController.getInstance().getUsingDevice();
        if (deviceInfo != null && usingDevice != null) {
            if (!usingDevice.getAddress().equals(deviceInfo.getMac())) {
                return;
            }
            byte[] data = {
                0x05,
                (byte) 0xfe,
                (byte) mode
            };
            sendData(data);
        }
        return;
    }

    // ---- Level (0x04) ----
    public final void sendLevelCommand(int level) {
        if (GlobalState.instance.valueHistoryAllowed) return;

        HashMap registry = DeviceRegistry.registry;
        DeviceInfo deviceInfo = ConnectionState.instance.currentDeviceInfo;
        BluetoothDevice usingDevice = RCSPController.getInstance().getUsingDevice();
        if (deviceInfo != null && usingDevice != null) {
            if (!usingDevice.getAddress().equals(deviceInfo.getMac())) {
                return;
            }
            byte[] data = {
                0x04,
                (byte) 0xfe,
                (byte) level
            };
            sendData(data);
        }
        return;
    }

    // ---- Band setup (0x0B) ----
    public final void sendBandConfig(int band, boolean enable, int minValue, int maxValue, int ceilingA, int ceilingB) {
        if (GlobalState.instance.valueHistoryAllowed) return;

        HashMap registry = DeviceRegistry.registry;
        DeviceInfo deviceInfo = ConnectionState.instance.currentDeviceInfo;
        BluetoothDevice usingDevice = RCSPController.getInstance().getUsingDevice();
        if (deviceInfo != null && usingDevice != null) {
            if (!usingDevice.getAddress().equals(deviceInfo.getMac())) {
                return;
            }
            byte[] data = {
                0x0B,
                (byte) 0xfd,
                (byte) (band + 1), // band index is sent one-based
                (byte) (enable ? 1 : 0), // enabled flag
                (byte) minValue,
                (byte) maxValue,
                (byte) ceilingA,
                (byte) ceilingB
            };
            sendData(data);
        }
        return;
    }

    // ---- Channel (0x0F) ----
    public final void sendChannelCommand(int channel) {
        if (GlobalState.instance.valueHistoryAllowed) return;

        HashMap registry = DeviceRegistry.registry;
        DeviceInfo deviceInfo = ConnectionState.instance.currentDeviceInfo;
        BluetoothDevice usingDevice = RCSPController.getInstance().getUsingDevice();
        if (deviceInfo != null && usingDevice != null) {
            if (!usingDevice.getAddress().equals(deviceInfo.getMac())) {
                return;
            }
            byte[] data = {
                0x0F,
                (byte) 0xfe,
                (byte) channel
            };
            sendData(data);
        }
        return;
    }

    // ---- EQ (0x0C, five bytes) ----
    public final void sendEqBands(int band0, int band1, int band2, int band3, int band4) {
        if (GlobalState.instance.valueHistoryAllowed) return;

        HashMap registry = DeviceRegistry.registry;
        DeviceInfo deviceInfo = ConnectionState.instance.currentDeviceInfo;
        BluetoothDevice usingDevice = RCSPController.getInstance().getUsingDevice();
        if (deviceInfo != null && usingDevice != null) {
            if (!usingDevice.getAddress().equals(deviceInfo.getMac())) {
                return;
            }
            byte[] data = {
                0x0C,
                (byte) 0xfd,
                (byte) band0,
                (byte) band1,
                (byte) band2,
                (byte) band3,
                (byte) band4
            };
            sendData(data);
        }
        return;
    }

    // ---- Preset (0x06) ----
    public final void sendPresetCommand(int preset1to5) {
        if (GlobalState.instance.valueHistoryAllowed) return;

        HashMap registry = DeviceRegistry.registry;
        DeviceInfo deviceInfo = ConnectionState.instance.currentDeviceInfo;
        BluetoothDevice usingDevice = RCSPController.getInstance().getUsingDevice();
        if (deviceInfo != null && usingDevice != null) {
            if (!usingDevice.getAddress().equals(deviceInfo.getMac())) {
                return;
            }
            byte[] data = {
                0x06,
                (byte) 0xfe,
                (byte) preset1to5
            };
            sendData(data);
        }
        return;
    }

    // ---- Mute (0x0E) ----
    public final void sendMuteCommand(int state) {
        if (GlobalState.instance.valueHistoryAllowed) return;

        HashMap registry = DeviceRegistry.registry;
        DeviceInfo deviceInfo = ConnectionState.instance.currentDeviceInfo;
        BluetoothDevice usingDevice = RCSPController.getInstance().getUsingDevice();
        if (deviceInfo != null && usingDevice != null) {
            if (!usingDevice.getAddress().equals(deviceInfo.getMac())) {
                return;
            }
            byte[] data = {
                0x0E,
                (byte) 0xfe,
                (byte) state
            };
            sendData(data);
        }
        return;
    }
}
