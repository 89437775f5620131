/*
 * Runnable that, when run, passes the captured impl and device to a static BluetoothOperationImpl
 * method. Type 0 selects b and any other type selects c.
 */
package com.jieli.bluetooth.impl;

import android.bluetooth.BluetoothDevice;

public final class c_2 implements Runnable {
    public final int type;
    public final BluetoothOperationImpl impl;
    public final BluetoothDevice device;

    /**
     * Type is the last constructor argument, though it is stored first.
     */
    public c_2(BluetoothOperationImpl impl, BluetoothDevice device, int type) {
        this.type = type;
        this.impl = impl;
        this.device = device;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                BluetoothOperationImpl.b(impl, device);
                break;
            default:
                BluetoothOperationImpl.c(impl, device);
                break;
        }
    }
}
