// Stand-in for the object pool's resetter: nothing to reset on release.
package com.bytedance.ttnet.config;

public class i_2 {
    public void reset(Object object) {
    }
}
