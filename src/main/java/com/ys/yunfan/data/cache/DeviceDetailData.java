/*
 * Holds one historical reading for a device: id, device MAC string, timestamp, int data type and
 * long value. Apart from plain getters and setters, only toString has logic. Unset numbers read 0
 * and an unset deviceMac reads null.
 */
package com.ys.yunfan.data.cache;

/**
 * 设备详情历史数据
 */
public class DeviceDetailData {

    private long id;
    private String deviceMac;
    private long timestamp;
    private int dataType;
    private long dataValue;

    public int getDataType() {
        return dataType;
    }

    public long getDataValue() {
        return dataValue;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public long getId() {
        return id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setDataValue(long dataValue) {
        this.dataValue = dataValue;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // Builds a one-line dump of all five fields, with deviceMac in single quotes; a null MAC
        // prints as deviceMac='null', because string concatenation turns null into that text.
        return "DeviceDetailData{" +
                "id=" + id +
                ", deviceMac='" + deviceMac + '\'' +
                ", timestamp=" + timestamp +
                ", dataType=" + dataType +
                ", dataValue=" + dataValue +
                '}';
    }
}
