/*
 * Plain holder for one device's record: its MAC addresses, display name, product id, location text
 * and coordinates, and a last-record timestamp, all read and written through getters and setters.
 */
package com.ys.yunfan.database.entity;

import com.jieli.bluetooth.bean.device.DeviceInfo;

/**
 * No field has a default value, so a new instance holds nulls for the strings and zeros for the
 * numbers until the setters run.
 */
public class DeviceInfoEntity{
    public DeviceInfoEntity(DeviceInfo deviceInfo) {

    }

    public String getBleMac() {
        return bleMac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public long getLastRecordTime() {
        return lastRecordTime;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLocation() {
        return location;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMac() {
        return mac;
    }

    public int getProductId() {
        return productId;
    }

    public void setBleMac(String bleMac) {
        this.bleMac = bleMac;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setLastRecordTime(long lastRecordTime) {
        this.lastRecordTime = lastRecordTime;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    /**
     * No-argument constructor, used where the fields are filled in afterwards through the setters.
     */
    public DeviceInfoEntity() {

    }

    private String mac;
    private String bleMac;
    private String deviceName;
    private int productId;
    private String location;
    /**
     * Latitude and longitude are kept as strings rather than numbers, so parsing them is up to the
     * caller.
     */
    private String latitude;
    private String longitude;
    private long lastRecordTime;
}
