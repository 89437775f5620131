// Stand-in for Cronet's experimental-request callback (the type a net-exp request reports to).
package com.ttnet.org.chromium.net;

public abstract class o_2 {
}
