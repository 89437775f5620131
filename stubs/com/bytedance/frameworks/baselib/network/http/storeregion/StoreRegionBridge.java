package com.bytedance.frameworks.baselib.network.http.storeregion;

// Stand-in for the ttnet store-region change callback.
public interface StoreRegionBridge {
    void onStoreIdcChanged(String storeIdc, String region, String deviceId, String installId, String extra);
}
