// Stand-in for the JieLi OTA SDK's device authentication: keeps each device's result.
package com.jieli.jl_bt_ota.impl;

import android.bluetooth.BluetoothDevice;

import java.util.HashMap;
import java.util.Map;

public class RcspAuth {
    public final Map<String, Integer> results = new HashMap<>();

    /** Authentication of a device ended with code (0 = passed). */
    public static void d(RcspAuth auth, BluetoothDevice device, int code, String message) {
        if (device != null) {
            auth.results.put(device.getAddress(), code);
        }
    }
}
