package com.bytedance.frameworks.baselib.network.http.ok3.impl.urldispatcher;

// Stand-in for the ttnet URL dispatcher: holds the TNC A/B marker.
public class URLDispatcher {
    private static final URLDispatcher INSTANCE = new URLDispatcher();
    public volatile String tncAbTest = "";

    public static URLDispatcher inst() {
        return INSTANCE;
    }

    public void setTncAbTest(String abTest) {
        this.tncAbTest = abTest;
    }
}
