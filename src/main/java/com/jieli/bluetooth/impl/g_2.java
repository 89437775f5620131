/*
 * Runnable that, when run, passes the captured device, code and name to a static RcspAuth method.
 * Type 0 calls b on the RcspAuth in this package, and any other type calls d on the jl_bt_ota one.
 */
package com.jieli.bluetooth.impl;

import android.bluetooth.BluetoothDevice;

public final class g_2 implements Runnable {
    public final int type;
    /**
     * Held as Object because two unrelated RcspAuth classes share this runnable. A type that does
     * not match its target throws ClassCastException in run.
     */
    public final Object target;
    public final BluetoothDevice device;
    public final int code;
    public final String name;

    public g_2(Object target, BluetoothDevice device, int code, String name,int type) {
        this.type = type;
        this.target = target;
        this.device = device;
        this.code = code;
        this.name = name;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                RcspAuth.b((RcspAuth) target, device, code, name);
                break;
            default:
                com.jieli.jl_bt_ota.impl.RcspAuth.d((com.jieli.jl_bt_ota.impl.RcspAuth) target, device, code, name);
                break;
        }
    }
}
