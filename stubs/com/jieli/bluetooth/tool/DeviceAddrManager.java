// Stand-in for the JieLi SDK's device address book: two devices match when their addresses do.
package com.jieli.bluetooth.tool;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.utils.BluetoothUtil;

public final class DeviceAddrManager {
    private static final DeviceAddrManager INSTANCE = new DeviceAddrManager();

    public static DeviceAddrManager getInstance() {
        return INSTANCE;
    }

    public boolean isMatchDevice(BluetoothDevice a, BluetoothDevice b) {
        return BluetoothUtil.deviceEquals(a, b);
    }
}
