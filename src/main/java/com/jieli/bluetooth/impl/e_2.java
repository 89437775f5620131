/*
 * Runnable that captures a JL_BluetoothManager and an int and, when run, passes both to one of
 * four static manager methods. Type 0 selects c, 1 selects h and 2 selects f.
 */
package com.jieli.bluetooth.impl;

public final class e_2 implements Runnable {
    public final int type;
    public final JL_BluetoothManager manager;
    public final int arg;

    public e_2(JL_BluetoothManager manager,int arg, int type) {
        this.type = type;
        this.manager = manager;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                JL_BluetoothManager.c(manager,arg);
                break;
            case 1:
                JL_BluetoothManager.h(manager, arg);
                break;
            case 2:
                JL_BluetoothManager.f(manager, arg);
                break;
            // Any type other than 0, 1 or 2, negative ones included, runs a.
            default:
                JL_BluetoothManager.a(manager,arg);
                break;
        }
    }
}
