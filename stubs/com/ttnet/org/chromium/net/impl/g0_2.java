package com.ttnet.org.chromium.net.impl;

import java.io.IOException;

// Stand-in for Cronet's request close task: closes the request's body channel.
public class g0_2 implements Runnable {
    public final l0_2 request;
    public final int kind;

    public g0_2(l0_2 request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.request.o != null) {
            try {
                this.request.o.close();
            } catch (IOException ignored) {
            }
        }
    }
}
