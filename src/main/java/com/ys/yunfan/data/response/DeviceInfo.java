/*
 * Holds one device's settings, daily statistics and connection state as mostly String fields,
 * together with an int rssi and a boolean connected. It implements Serializable so an instance can
 * be passed as a serialized object. getMac is the only accessor with logic: it returns the stored
 * MAC unchanged or with a colon after every two characters.
 */
package com.ys.yunfan.data.response;

import com.bumptech.glide.e_2;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape, and adding or
 * removing a field changes it.
 */
public class DeviceInfo implements Serializable{

    /**
     * 设备ID
     * */
    private String id;
    /**
     * 步数
     * */
    private String daySteps;

    /**
     * 日期
     * */
    private String date;


    /**
     * 设备-预警
     * */
    private String lookoutWarn;
    /**
     * 设备-注意
     * */
    private String attentionWarn;
    /**
     * 设备-距离
     * */
    private String distance;
    /**
     * distanceWarn and deviationWarn have no Javadoc; they sit beside distance and angle and share
     * the string typing of the other warn fields.
     */
    private String distanceWarn;

    /**
     * 设备偏角
     */
    private String angle;
    private String deviationWarn;
    /**
     * 防拐频率
     * */
    private String frequency;

    /**
     * 设备名称
     * */
    private String deviceName;
    /**
     * 看护时长
     * */
    private String duration;

    /**
     * 使用时长
     * */
    private String useTime;

    /**
     * 昵称
     * */
    private String nickName;
    /**
     * 模式
     * */
    private String modes;
    /**
     * 图标URL
     * */
    private String iconUrl;
    /**
     * 勿扰结束时间
     * */
    private String notdisturbEndTime;

    /**
     * 勿扰开始时间
     * */
    private String notdisturbStartTime;

    /**
     * 设备连接状态 true:已连接，false:未连接
     * */
    private boolean connected;
    /**
     * 档案id
     */
    private String dossierid;
    private String mac;
    private String promptSound;
    /**
     * An int, so it reads 0 until set, and 0 is indistinguishable from an unset value.
     */
    private int rssi;
    /**
     * 防拐工具类型
     * */
    private String type;
    /**
     * 用户id
     **/
    private String uid;

    /**
     * 音量
     * */
    private String volume;


    /**
     * isConnected and getConnected read the same field; getConnected autoboxes it to a Boolean,
     * which is never null.
     */
    public boolean isConnected() {
        return connected;
    }

    public String getAngle() {
        return angle;
    }

    public String getAttentionWarn() {
        return attentionWarn;
    }

    public Boolean getConnected() {
        return connected;
    }

    public String getDate() {
        return date;
    }

    public String getDaySteps() {
        return daySteps;
    }

    public String getDeviationWarn() {
        return deviationWarn;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDistance() {
        return distance;
    }

    public String getDistanceWarn() {
        return distanceWarn;
    }

    public String getDossierid() {
        return dossierid;
    }

    public String getDuration() {
        return duration;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getId() {
        return id;
    }

    public String getLookoutWarn() {
        return lookoutWarn;
    }

    /**
     * The stored value is not changed; formatting happens on every read.
     */
    public String getMac() {
        // When e_2.w(mac) returns true, the raw value comes back before any string call is made on
        // it.
        if (e_2.w(mac)) {
            return mac;
        }

        // A value that already contains a colon anywhere is treated as formatted and returned
        // unchanged.
        if (mac.contains(":")) {
            return mac;
        } else {
            // 每两个字符之间插入冒号
            String result = mac.replaceAll("(.{2})(?=.{2,})", "$1:");
            return result;
        }
    }

    public String getModes() {
        return modes;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNotdisturbEndTime() {
        return notdisturbEndTime;
    }

    public String getNotdisturbStartTime() {
        return notdisturbStartTime;
    }

    public String getPromptSound() {
        return promptSound;
    }

    public int getRssi() {
        return rssi;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getUseTime() {
        return useTime;
    }

    public String getVolume() {
        return volume;
    }

    public void setAngle(String angle) {
        this.angle = angle;
    }

    public void setAttentionWarn(String attentionWarn) {
        this.attentionWarn = attentionWarn;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDaySteps(String daySteps) {
        this.daySteps = daySteps;
    }

    public void setDeviationWarn(String deviationWarn) {
        this.deviationWarn = deviationWarn;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDistanceWarn(String distanceWarn) {
        this.distanceWarn = distanceWarn;
    }

    public void setDossierid(String dossierid) {
        this.dossierid = dossierid;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLookoutWarn(String lookoutWarn) {
        this.lookoutWarn = lookoutWarn;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setModes(String modes) {
        this.modes = modes;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNotdisturbEndTime(String notdisturbEndTime) {
        this.notdisturbEndTime = notdisturbEndTime;
    }

    public void setNotdisturbStartTime(String notdisturbStartTime) {
        this.notdisturbStartTime = notdisturbStartTime;
    }

    public void setPromptSound(String promptSound) {
        this.promptSound = promptSound;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }
}
