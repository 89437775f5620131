package com.ttnet.org.chromium.base;

// Stand-in for Cronet's power monitor: broadcast action, target package and battery-saver flag.
public class PowerMonitor {
    public static String f = "com.ttnet.org.chromium.base.POWER_STATE";
    public static String i = "";
    public static boolean l;
    public static volatile boolean started;

    public static void a() {
        started = true;
    }
}
