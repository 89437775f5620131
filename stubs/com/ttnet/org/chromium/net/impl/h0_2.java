package com.ttnet.org.chromium.net.impl;

// Stand-in for Cronet's completion task: marks the callback executor finished.
public class h0_2 implements Runnable {
    public final i0_2 executor;
    public final s_2 info;
    public final int kind;

    public h0_2(i0_2 executor, s_2 info, int kind) {
        this.executor = executor;
        this.info = info;
        this.kind = kind;
    }

    @Override
    public void run() {
        i0_2.a(this.executor);
    }
}
