package com.ttnet.org.chromium.net.impl;

// Stand-in for Cronet's request context: lock, native handle and power-monitor flag.
public class CronetUrlRequestContext {
    public final Object a_5 = new Object();
    public long d;
    public boolean E;
}
