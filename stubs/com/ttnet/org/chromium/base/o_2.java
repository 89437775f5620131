package com.ttnet.org.chromium.base;

// Stand-in for Cronet's pending power-state notice: the flag and the receiver it is for.
public class o_2 {
    public static boolean d;
    public Object b;
}
