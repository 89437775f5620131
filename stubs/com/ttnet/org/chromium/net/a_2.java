package com.ttnet.org.chromium.net;

// Stand-in for Cronet's signal strength listener, bound to its monitor.
public class a_2 {
    public final AndroidCellularSignalStrength owner;

    public a_2(AndroidCellularSignalStrength owner) {
        this.owner = owner;
    }
}
