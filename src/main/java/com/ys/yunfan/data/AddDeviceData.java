/*
 * Holds one record of device wearing statistics: a device id, start, end and record times, wearing
 * duration, a step count, four reminder counters and an address. Every field is read and written
 * through plain getters and setters with no validation, so the numeric fields stay 0 and the
 * strings stay null until set. toString renders the fields in declaration order but leaves out
 * lookoutAlertCount and address, so log output built from it never shows those two.
 */
package com.ys.yunfan.data;

/**
 * Instances are mutable and have no synchronization, so an instance shared between threads needs
 * outside coordination.
 */
public class AddDeviceData {
    private String deviceId;//设备id
    private long startTime;//开始时间
    private long endTime;//结束时间
    /**
     * recordTime is kept apart from startTime and endTime, and nothing here derives
     * wearingDuration from endTime minus startTime, so the caller keeps these values consistent.
     */
    private long recordTime;//记录时间
    private long wearingDuration;//佩戴时长
    private long steps;//步数
    private long tooCloseAlertCount;//距离过近提醒次数
    private long headTiltAlertCount;//头部倾斜提醒次数
    private long distractionAlertCount;//走神提醒次数
    private long lookoutAlertCount;//远眺提醒次数
    private String address;//地址


    public String getAddress() {
        return address;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public long getDistractionAlertCount() {
        return distractionAlertCount;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getHeadTiltAlertCount() {
        return headTiltAlertCount;
    }

    public long getLookoutAlertCount() {
        return lookoutAlertCount;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getSteps() {
        return steps;
    }

    public long getTooCloseAlertCount() {
        return tooCloseAlertCount;
    }

    public long getWearingDuration() {
        return wearingDuration;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDistractionAlertCount(long distractionAlertCount) {
        this.distractionAlertCount = distractionAlertCount;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setHeadTiltAlertCount(long headTiltAlertCount) {
        this.headTiltAlertCount = headTiltAlertCount;
    }

    public void setLookoutAlertCount(long lookoutAlertCount) {
        this.lookoutAlertCount = lookoutAlertCount;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setSteps(long steps) {
        this.steps = steps;
    }

    public void setTooCloseAlertCount(long tooCloseAlertCount) {
        this.tooCloseAlertCount = tooCloseAlertCount;
    }

    public void setWearingDuration(long wearingDuration) {
        this.wearingDuration = wearingDuration;
    }

    @Override
    public String toString() {
        // The string stops after distractionAlertCount, so a lookoutAlertCount or address that
        // differs between two records does not show in their printed forms.
        return "AddDeviceData{" +
                "deviceId='" + deviceId + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", recordTime=" + recordTime +
                ", wearingDuration=" + wearingDuration +
                ", steps=" + steps +
                ", tooCloseAlertCount=" + tooCloseAlertCount +
                ", headTiltAlertCount=" + headTiltAlertCount +
                ", distractionAlertCount=" + distractionAlertCount +
                '}';
    }
}
