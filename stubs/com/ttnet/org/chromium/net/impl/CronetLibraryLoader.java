package com.ttnet.org.chromium.net.impl;

// Stand-in for Cronet's library loader (no native library here): records that init ran.
public class CronetLibraryLoader {
    public static volatile boolean initialized;

    public static void a() {
        initialized = true;
    }
}
