/*
 * Adapts BluetoothAdapter LE scan results to one of two BluetoothDiscovery classes chosen by type.
 * Type 0 sends device, rssi and scan record to the one in this package, and any other type sends
 * them to the jl_bt_ota one.
 */
package com.jieli.bluetooth.impl;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

public final class b_2 implements BluetoothAdapter.LeScanCallback {
    public final int type;
    /**
     * Must match type, or the cast throws ClassCastException on the first result.
     */
    public final Object target;

    public b_2(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        switch (type) {
            case 0:
                BluetoothDiscovery.a((BluetoothDiscovery) target, device, rssi, scanRecord);
                break;
            default:
                com.jieli.jl_bt_ota.impl.BluetoothDiscovery.d((com.jieli.jl_bt_ota.impl.BluetoothDiscovery) target, device, rssi, scanRecord);
                break;
        }
    }
}
