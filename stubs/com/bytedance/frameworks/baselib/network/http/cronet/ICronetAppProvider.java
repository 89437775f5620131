package com.bytedance.frameworks.baselib.network.http.cronet;

// Stand-in for the ttnet app provider the network stack reports monitor events to.
public interface ICronetAppProvider {
    void sendAppMonitorEvent(String key, String value);
}
