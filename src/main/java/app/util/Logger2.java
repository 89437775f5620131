package app.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

/**
 * Bluetooth address helpers; its log calls go to the app's log, app.log.Logger2.
 */
public final class Logger2 {
    public static boolean isValidMac(String mac) {
        return mac != null && BluetoothAdapter.checkBluetoothAddress(mac);
    }

    /** The device for a MAC address, or null when Bluetooth is unavailable or the address is bad. */
    public static BluetoothDevice getDevice(String mac) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !isValidMac(mac)) {
            return null;
        }
        return adapter.getRemoteDevice(mac);
    }

    public static void log(String tag, String message) {
        app.log.Logger2.log(tag, message);
    }
}
