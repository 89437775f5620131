// Stand-in for the JieLi SDK's Bluetooth device helpers.
package com.jieli.bluetooth.utils;

import android.bluetooth.BluetoothDevice;

public final class BluetoothUtil {

    public static String printBtDeviceInfo(BluetoothDevice device) {
        return device == null ? "null" : "[" + device.getAddress() + "]";
    }

    public static boolean deviceEquals(BluetoothDevice a, BluetoothDevice b) {
        return a != null && b != null && a.getAddress().equalsIgnoreCase(b.getAddress());
    }
}
