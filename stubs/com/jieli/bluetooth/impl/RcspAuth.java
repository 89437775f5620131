// Stand-in for the JieLi SDK's RCSP device authentication: keeps each device's result.
package com.jieli.bluetooth.impl;

import android.bluetooth.BluetoothDevice;

import java.util.HashMap;
import java.util.Map;

public class RcspAuth {
    public final IRcspAuthOp op;
    public final Map<String, Integer> results = new HashMap<>();

    public RcspAuth(IRcspAuthOp op) {
        this.op = op;
    }

    /** Authentication of a device ended with code (0 = passed). */
    public static void b(RcspAuth auth, BluetoothDevice device, int code, String message) {
        if (device != null) {
            auth.results.put(device.getAddress(), code);
        }
    }

    public interface IRcspAuthOp {
        boolean sendAuthDataToDevice(BluetoothDevice device, byte[] data);
    }
}
