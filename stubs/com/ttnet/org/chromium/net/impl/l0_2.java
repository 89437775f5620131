package com.ttnet.org.chromium.net.impl;

import java.nio.channels.ReadableByteChannel;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

// Stand-in for Cronet's Java URL request: callback executor, executor, state, body channel, info.
public class l0_2 {
    public i0_2 c;
    public Executor d;
    public final AtomicInteger h = new AtomicInteger();
    public ReadableByteChannel o;
    public s_2 p;
    public String q;
}
