// Stand-in for Cronet's net-exp (diagnosis) request: its native handle, lock, state and callback.
package com.ttnet.org.chromium.net.impl;

import com.ttnet.org.chromium.net.o_2;

public class TTCronetNetExpRequest {
    public final Object k = new Object();
    public boolean j;
    public long i;
    public o_2 g;
}
