// Stand-in for the JieLi SDK's RCSP event callback base: connection and EQ events, each a no-op until overridden.
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.device.eq.EqPresetInfo;

public abstract class BTRcspEventCallback {

    public void onConnection(BluetoothDevice device, int status) {
    }

    public void onEqChange(BluetoothDevice device, EqInfo eqInfo) {
    }

    public void onEqPresetChange(BluetoothDevice device, EqPresetInfo presetInfo) {
    }
}
