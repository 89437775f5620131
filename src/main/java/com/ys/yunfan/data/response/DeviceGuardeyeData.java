/*
 * Models one guard period for a device: start and end times, an enabled state stored as "0" or
 * "1", audit fields, and a title for list display. getStartEndTime joins the two times into one
 * range label and calls e_2.w on each time to decide whether it is shown.
 */
package com.ys.yunfan.data.response;

import com.bumptech.glide.e_2;

public class DeviceGuardeyeData {

    /**
     * The state values are strings, so callers check them with equals rather than ==.
     */
    public static final String DISENABLE = "0";
    public static final String ENABLED = "1";

    private String cdate;
    private String deviceId;
    private String id;
    /**
     * A new entry starts as DISENABLE ("0") whichever constructor is used.
     */
    private String state = DISENABLE;
    private String udate;
    private String uid;
    /**
     * 开始看护时间
     */
    private String startTime;
    /**
     * 结束看护时间
     */
    private String endTime;

    //list单项条目标题
    public String title;

    public DeviceGuardeyeData() {
    }

    /**
     * Sets only the two times; every other field stays null except state, which stays "0".
     */
    public DeviceGuardeyeData(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getCdate() {
        return cdate;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    /**
     * Always inserts " - " between the two parts, and each time is replaced by "" when e_2.w
     * returns true for it. For example, "08:00" and "20:00" give "08:00 - 20:00", and if both are
     * replaced the label is " - ".
     */
    public String getStartEndTime() {
        return (e_2.w(startTime) ? "" : startTime) + " - " + (e_2.w(endTime) ? "" : endTime);
    }

    public String getStartTime() {
        return startTime;
    }

    public String getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public String getUdate() {
        return udate;
    }

    public String getUid() {
        return uid;
    }

    public void setCdate(String cdate) {
        this.cdate = cdate;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUdate(String udate) {
        this.udate = udate;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
