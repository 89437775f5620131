/*
 * Builds short byte payloads for device settings and passes them to the inherited sendData, which
 * every public method here uses. Each method first returns quietly if the shared AiManagerHolder
 * instance is paused. Every command except reset also needs both the current DeviceInfo and the
 * RCSP controller's in-use Bluetooth device to be non-null and their MAC strings to match;
 * otherwise nothing is sent and no error is given. Callers therefore get no signal when a setting
 * is dropped. The constructor registers a callback dispatcher with the Bluetooth operation object,
 * which ties incoming Bluetooth events to this sender.
 */
package app.device;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.impl.JL_BluetoothManager;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.ys.yunfan.data.response.DeviceInfo;

import app.command.CommandBase;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Sends device configuration commands:
 *   0x05  Distance warning
 *   0x04  Volume
 *   0x0B  Eye-protect period
 *   0x0F  Head angle
 *   0x0C  Eye-care / not-disturb mode (five bytes)
 *   0x06  Prompt sound
 *   0x0E  Distraction frequency
 *
 * Nothing is sent while the global flag is set. Except for the reset, commands are
 * only sent when the device in use matches the current device info.
 */
public final class DeviceSettingsSender extends CommandBase {

    public final ArrayList pendingCommands = new ArrayList();

    public DeviceSettingsSender() {
        super(2);

        // The dispatcher is given this sender, and it is registered during construction, so each
        // new DeviceSettingsSender adds its own callback registration.
        BleCallbackDispatcher callback = new BleCallbackDispatcher(1, this);
        ((JL_BluetoothManager) bluetoothManager).getBluetoothOperation().registerBluetoothCallback(callback);
        return;
    }

    // ---- Query status (empty payload) ----
    public final void refresh() {
        // The paused check runs before any device lookup, so while paused not even the MAC
        // comparison happens.
        if (AiManagerHolder.instance.paused) return;

        HashMap registry = DeviceManager.devicesByMac;
        DeviceInfo deviceInfo = DeviceManagerHolder.instance.currentDevice;
        BluetoothDevice usingDevice = RCSPController.getInstance().getUsingDevice();
        // If either side is null, for example before a device is selected or while disconnected,
        // the method falls through without sending anything.
        if (deviceInfo != null && usingDevice != null) {
            // String.equals is exact and case-sensitive, so a MAC written in different letter case
            // or format counts as a mismatch and blocks the send.
            if (!usingDevice.getAddress().equals(deviceInfo.getMac())) {
                return;
            }
            // The status query carries no bytes; only the act of calling sendData matters here.
            byte[] data = {};
            sendData(data);
        }
        return;
    }

    // ---- Reset (empty payload, no device check) ----
    public final void sendReset() {
        if (AiManagerHolder.instance.paused) return;

        // Unlike every other method, reset skips the current-device match, so it is sent even with
        // no DeviceInfo or when another device is in use.
        byte[] data = {};
        sendData(data);
        return;
    }

    // ---- Distance warning (0x05) ----
    public final void setDistanceWarn(int mode) {
        if (AiManagerHolder.instance.paused) return;

        HashMap registry = DeviceManager.devicesByMac;
        DeviceInfo deviceInfo = DeviceManagerHolder.instance.currentDevice;
        BluetoothDevice usingDevice = RCSPController.getInstance().getUsingDevice();
        if (deviceInfo != null && usingDevice != null) {
            if (!usingDevice.getAddress().equals(deviceInfo.getMac())) {
                return;
            }
            // Single-value commands share one layout: command byte, then 0xfe, then the value. The
            // cast keeps only the low 8 bits, so a mode of 300 is sent as 44.
            byte[] data = {
                0x05,
                (byte) 0xfe,
                (byte) mode
            };
            sendData(data);
        }
        return;
    }

    // ---- Volume (0x04) ----
    public final void setVolume(int level) {
        if (AiManagerHolder.instance.paused) return;

        HashMap registry = DeviceManager.devicesByMac;
        DeviceInfo deviceInfo = DeviceManagerHolder.instance.currentDevice;
        BluetoothDevice usingDevice = RCSPController.getInstance().getUsingDevice();
        if (deviceInfo != null && usingDevice != null) {
            if (!usingDevice.getAddress().equals(deviceInfo.getMac())) {
                return;
            }
            // The level is truncated to one byte like the other values; this method does no range
            // check.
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
    public final void setGuardeye(int band, boolean enable, int minValue, int maxValue, int ceilingA, int ceilingB) {
        if (AiManagerHolder.instance.paused) return;

        HashMap registry = DeviceManager.devicesByMac;
        DeviceInfo deviceInfo = DeviceManagerHolder.instance.currentDevice;
        BluetoothDevice usingDevice = RCSPController.getInstance().getUsingDevice();
        if (deviceInfo != null && usingDevice != null) {
            if (!usingDevice.getAddress().equals(deviceInfo.getMac())) {
                return;
            }
            // This uses the 0xfd layout with six value bytes. A band of 0 goes out as 1, and a
            // band of 255 wraps to 0 after the cast. The boolean becomes 1 or 0.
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

    // ---- Head angle (0x0F) ----
    public final void setHeadAngle(int channel) {
        if (AiManagerHolder.instance.paused) return;

        HashMap registry = DeviceManager.devicesByMac;
        DeviceInfo deviceInfo = DeviceManagerHolder.instance.currentDevice;
        BluetoothDevice usingDevice = RCSPController.getInstance().getUsingDevice();
        if (deviceInfo != null && usingDevice != null) {
            if (!usingDevice.getAddress().equals(deviceInfo.getMac())) {
                return;
            }
            // The channel is sent as a single byte, truncated in the same way as the other values.
            byte[] data = {
                0x0F,
                (byte) 0xfe,
                (byte) channel
            };
            sendData(data);
        }
        return;
    }

    // ---- Eye-care / not-disturb mode (0x0C, five bytes) ----
    public final void setEyeCareMode(int band0, int band1, int band2, int band3, int band4) {
        if (AiManagerHolder.instance.paused) return;

        HashMap registry = DeviceManager.devicesByMac;
        DeviceInfo deviceInfo = DeviceManagerHolder.instance.currentDevice;
        BluetoothDevice usingDevice = RCSPController.getInstance().getUsingDevice();
        if (deviceInfo != null && usingDevice != null) {
            if (!usingDevice.getAddress().equals(deviceInfo.getMac())) {
                return;
            }
            // The five band values are sent in argument order, band0 first, each cut to one byte,
            // after the command byte and 0xfd.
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

    // ---- Prompt sound (0x06) ----
    public final void setPromptSound(int preset1to5) {
        if (AiManagerHolder.instance.paused) return;

        HashMap registry = DeviceManager.devicesByMac;
        DeviceInfo deviceInfo = DeviceManagerHolder.instance.currentDevice;
        BluetoothDevice usingDevice = RCSPController.getInstance().getUsingDevice();
        if (deviceInfo != null && usingDevice != null) {
            if (!usingDevice.getAddress().equals(deviceInfo.getMac())) {
                return;
            }
            // Despite the parameter name, the value is not checked against 1 to 5 here; any int is
            // cast and sent.
            byte[] data = {
                0x06,
                (byte) 0xfe,
                (byte) preset1to5
            };
            sendData(data);
        }
        return;
    }

    // ---- Distraction frequency (0x0E) ----
    public final void setDistractionFrequency(int state) {
        if (AiManagerHolder.instance.paused) return;

        HashMap registry = DeviceManager.devicesByMac;
        DeviceInfo deviceInfo = DeviceManagerHolder.instance.currentDevice;
        BluetoothDevice usingDevice = RCSPController.getInstance().getUsingDevice();
        if (deviceInfo != null && usingDevice != null) {
            if (!usingDevice.getAddress().equals(deviceInfo.getMac())) {
                return;
            }
            // The state is sent as one byte in the same three-byte layout as volume and head
            // angle.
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
