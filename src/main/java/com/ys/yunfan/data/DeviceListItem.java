/*
 * Mutable record with no checks. The scan finds an item by mac and overwrites its name and rssi on
 * each new advertisement of the same device.
 */
package com.ys.yunfan.data;

import android.bluetooth.BluetoothDevice;

/**
 * A device found by the scan.
 */
public class DeviceListItem {
    /**
     * May hold the MAC itself when the device reported no name.
     */
    private String deviceName;
    private String mac;
    /**
     * Signal strength of the latest advertisement, in dBm.
     */
    private int rssi;
    private BluetoothDevice device;

    public String getDeviceName() {
        return deviceName;
    }

    public String getMac() {
        return mac;
    }

    public int getRssi() {
        return rssi;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    @Override
    public String toString() {
        return "DeviceListItem{deviceName=" + deviceName + ", mac=" + mac + ", rssi=" + rssi + ", device=" + device + '}';
    }
}
