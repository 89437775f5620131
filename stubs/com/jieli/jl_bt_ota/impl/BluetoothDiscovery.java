// Stand-in for the JieLi OTA SDK's device discovery (LE scan results and its timeout message).
package com.jieli.jl_bt_ota.impl;

import android.bluetooth.BluetoothDevice;
import android.os.Message;

import java.util.LinkedHashMap;
import java.util.Map;

public class BluetoothDiscovery {
    public static final int MSG_DISCOVERY_TIMEOUT = 1;

    public final Map<String, Integer> found = new LinkedHashMap<>();
    public boolean discovering;

    /** Handler messages: the timeout ends the discovery. */
    public static boolean c(BluetoothDiscovery discovery, Message message) {
        if (message.what == MSG_DISCOVERY_TIMEOUT) {
            discovery.discovering = false;
            return true;
        }
        return false;
    }

    /** One LE scan result: keeps the device with its latest RSSI. */
    public static void d(BluetoothDiscovery discovery, BluetoothDevice device, int rssi, byte[] scanRecord) {
        if (discovery.discovering && device != null) {
            discovery.found.put(device.getAddress(), rssi);
        }
    }
}
