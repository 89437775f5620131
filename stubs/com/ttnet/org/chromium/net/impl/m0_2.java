package com.ttnet.org.chromium.net.impl;

import java.io.IOException;

// Stand-in for Cronet's checked runnable (outside code).
public interface m0_2 {
    void run() throws IOException;
}
