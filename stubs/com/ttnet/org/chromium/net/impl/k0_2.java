package com.ttnet.org.chromium.net.impl;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

// Stand-in for Cronet's serial executor state: backing executor, drain task, queue, draining flag.
public class k0_2 {
    public Executor a;
    public Runnable b;
    public final ArrayDeque c = new ArrayDeque();
    public boolean d;
}
