// Stand-in for the JieLi OTA SDK's base: the upgrade settings and the link operations a subclass supplies.
package com.jieli.jl_bt_ota.impl;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;

import com.jieli.jl_bt_ota.model.BluetoothOTAConfigure;
import com.jieli.jl_bt_ota.model.base.BaseError;

public abstract class BluetoothBase {
    public final String TAG = getClass().getSimpleName();
    protected final Context context;
    protected BluetoothOTAConfigure configure = BluetoothOTAConfigure.createDefault();

    protected BluetoothBase(Context context) {
        this.context = context;
    }

    public void configure(BluetoothOTAConfigure configure) {
        if (configure != null) {
            this.configure = configure;
        }
    }

    public BluetoothOTAConfigure getBluetoothOption() {
        return configure;
    }

    public abstract BluetoothGatt getConnectedBluetoothGatt();

    public abstract boolean sendDataToDevice(BluetoothDevice device, byte[] data);

    public abstract BluetoothDevice getConnectedBtDevice();

    public abstract void connectBluetoothDevice(BluetoothDevice device);

    public abstract BluetoothDevice getConnectedDevice();

    public abstract void disconnectBluetoothDevice(BluetoothDevice device);

    public abstract void errorEventCallback(BaseError error);
}
