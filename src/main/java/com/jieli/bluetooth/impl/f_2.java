/*
 * Runnable that, when run, passes the captured manager and byte array to a static
 * JL_BluetoothManager method. Type 0 selects d and any other type selects e.
 */
package com.jieli.bluetooth.impl;

public final class f_2 implements Runnable {
    public final int type;
    public final JL_BluetoothManager manager;
    /**
     * The array reference is kept as given, so later writes by the caller show up here.
     */
    public final byte[] data;

    public f_2(JL_BluetoothManager manager,byte[] data, int type) {
        this.type = type;
        this.manager = manager;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                JL_BluetoothManager.d(manager,data);
                break;
            default:
                JL_BluetoothManager.e(manager,data);
                break;
        }
    }
}
