/*
 * Holds one chart point for a device: the owning device's MAC string, a timestamp, a long value,
 * and two int codes for the data type and the period type. Every member is a plain getter or
 * setter, so numeric fields read 0 and deviceMac reads null until set.
 */
package com.ys.yunfan.data.cache;

/**
 * 设备详情图表数据
 */
public class DeviceChartData {
    private long id;
    private String deviceMac;
    private long timestamp;
    private long dataValue;
    private int dataType;
    /**
     * periodType is the one field that DeviceDetailData lacks, which lets a chart point record the
     * period it belongs to.
     */
    private int periodType;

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

    public int getPeriodType() {
        return periodType;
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

    public void setPeriodType(int periodType) {
        this.periodType = periodType;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
