package com.bytedance.ttnet.cronet;

// Stand-in for the ttnet Cronet data storage: keeps the last store-region values it was told.
public class CronetDataStorageAccess {
    private static final CronetDataStorageAccess INSTANCE = new CronetDataStorageAccess();
    public volatile String[] storeIdc = new String[0];

    public static CronetDataStorageAccess inst() {
        return INSTANCE;
    }

    public void onStoreIdcChanged(String storeIdc, String region, String deviceId, String installId, String extra) {
        this.storeIdc = new String[]{storeIdc, region, deviceId, installId, extra};
    }
}
