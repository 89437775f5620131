package com.bytedance.frameworks.baselib.network.http.storeregion;

// Stand-in for the ttnet store-region manager: remembers that a TNC region config arrived.
public class StoreRegionManager {
    private static final StoreRegionManager INSTANCE = new StoreRegionManager();
    public volatile boolean receivedTncRegionConfig;

    public static StoreRegionManager inst() {
        return INSTANCE;
    }

    public void setReceivedTNCRegionConfig() {
        this.receivedTncRegionConfig = true;
    }
}
