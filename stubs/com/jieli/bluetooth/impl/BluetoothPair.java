// Stand-in for the JieLi SDK's classic-Bluetooth pairing helper (its timeout message).
package com.jieli.bluetooth.impl;

import android.bluetooth.BluetoothDevice;
import android.os.Message;

public class BluetoothPair {
    public static final int MSG_PAIR_TIMEOUT = 1;

    public BluetoothDevice pairingDevice;

    /** Handler messages: the timeout abandons the pairing in progress. */
    public static boolean a(BluetoothPair pair, Message message) {
        if (message.what == MSG_PAIR_TIMEOUT) {
            pair.pairingDevice = null;
            return true;
        }
        return false;
    }
}
