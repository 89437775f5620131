package com.ys.yunfan.data;

/**
 * The manufacturer-specific data of a scanned advertisement.
 */
public class BleAdvMsg {
    private final byte[] data;

    public BleAdvMsg(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
