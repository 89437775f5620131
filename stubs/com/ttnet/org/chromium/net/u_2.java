package com.ttnet.org.chromium.net;

import java.io.IOException;

// Stand-in for Cronet's CronetException as the shrunk code names it.
public class u_2 extends IOException {
    public u_2(String message) {
        super(message);
    }
}
