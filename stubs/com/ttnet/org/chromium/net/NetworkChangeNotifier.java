package com.ttnet.org.chromium.net;

// Stand-in for Cronet's network change notifier: connection type and default network id.
public class NetworkChangeNotifier {
    public int d;
    public long defaultNetId = -1;

    public long getCurrentDefaultNetId() {
        return this.defaultNetId;
    }

    public void b(int connectionType, long defaultNetId) {
        this.d = connectionType;
        this.defaultNetId = defaultNetId;
    }
}
