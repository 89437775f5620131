// Stand-in for the JieLi SDK's own device discovery (LE scan results and its timeout message).
package com.jieli.bluetooth.impl;

import android.bluetooth.BluetoothDevice;
import android.os.Message;

import java.util.LinkedHashMap;
import java.util.Map;

public class BluetoothDiscovery {
    public static final int MSG_DISCOVERY_TIMEOUT = 1;

    public final Map<String, Integer> found = new LinkedHashMap<>();
    public boolean discovering;

    /** One LE scan result: keeps the device with its latest RSSI. */
    public static void a(BluetoothDiscovery discovery, BluetoothDevice device, int rssi, byte[] scanRecord) {
        if (discovery.discovering && device != null) {
            discovery.found.put(device.getAddress(), rssi);
        }
    }

    /** Handler messages: the timeout ends the discovery. */
    public static boolean b(BluetoothDiscovery discovery, Message message) {
        if (message.what == MSG_DISCOVERY_TIMEOUT) {
            discovery.discovering = false;
            return true;
        }
        return false;
    }
}
