/*
 * Holds a user profile tied to a device: identity and avatar fields, birthday, wearing duration,
 * and per-eye optometry readings for myopia, astigmatism, axis and curvature, plus the time of
 * that measurement. Every value, numeric readings included, is kept as a String exactly as set,
 * with no parsing or validation. toMap flattens the object into a string-to-string map keyed by
 * field name. The class is Serializable, so a whole instance can be written through Java
 * serialization.
 */
package com.ys.yunfan.data;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Only the implicit no-argument constructor exists, so instances start empty and are filled
 * through setters; toMap on a fresh instance returns an empty map.
 */
public class Userdossier implements Serializable {
    /**
     * id
     */
    private String id;

    /**
     * 头像地址
     */
    private String iconUrl;

    /**
     * 设备id
     */
    private String deviceId;

    /**
     * 设备名称
     */
    private String deviceName;

    /**
     * 昵称
     */
    private String nickName;

    /**
     * 出生日期
     */
    private String birthday;

    /**
     * 佩戴时长
     */
    private String wearingDuration;

    /**
     * 左眼近视度数
     */
    private String myopiaLeft;

    /**
     * 右眼近视度数
     */
    private String myopiaRight;

    /**
     * 左眼散光度数
     */
    private String astigmiaLeft;

    /**
     * 右眼散光度数
     */
    private String astigmiaRight;

    /**
     * 左眼轴位
     */
    private String opticaxisLeft;

    /**
     * 右眼轴位
     */
    private String opticaxisRight;

    /**
     * 左眼曲率
     */
    private String curvatureLeft;

    /**
     * 右眼曲率
     */
    private String curvatureRight;
    /**
     * optometryTime has no Javadoc like the other fields but is still included in toMap under the
     * key optometryTime; its format is whatever string the caller sets.
     */
    private String optometryTime;
    public String getAstigmiaLeft() {
        return astigmiaLeft;
    }

    public String getAstigmiaRight() {
        return astigmiaRight;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCurvatureLeft() {
        return curvatureLeft;
    }

    public String getCurvatureRight() {
        return curvatureRight;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getId() {
        return id;
    }

    public String getMyopiaLeft() {
        return myopiaLeft;
    }

    public String getMyopiaRight() {
        return myopiaRight;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOpticaxisLeft() {
        return opticaxisLeft;
    }

    public String getOpticaxisRight() {
        return opticaxisRight;
    }

    public String getOptometryTime() {
        return optometryTime;
    }

    public String getWearingDuration() {
        return wearingDuration;
    }

    public void setAstigmiaLeft(String astigmiaLeft) {
        this.astigmiaLeft = astigmiaLeft;
    }

    public void setAstigmiaRight(String astigmiaRight) {
        this.astigmiaRight = astigmiaRight;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCurvatureLeft(String curvatureLeft) {
        this.curvatureLeft = curvatureLeft;
    }

    public void setCurvatureRight(String curvatureRight) {
        this.curvatureRight = curvatureRight;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMyopiaLeft(String myopiaLeft) {
        this.myopiaLeft = myopiaLeft;
    }

    public void setMyopiaRight(String myopiaRight) {
        this.myopiaRight = myopiaRight;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOpticaxisLeft(String opticaxisLeft) {
        this.opticaxisLeft = opticaxisLeft;
    }

    public void setOpticaxisRight(String opticaxisRight) {
        this.opticaxisRight = opticaxisRight;
    }

    public void setOptometryTime(String optometryTime) {
        this.optometryTime = optometryTime;
    }

    public void setWearingDuration(String wearingDuration) {
        this.wearingDuration = wearingDuration;
    }
    /**
     * 转为map，只包含非空字段
     *
     * @return map
     */
    public Map<String, String> toMap() {
        // A new HashMap is built on each call, so editing the returned map never changes this
        // object, and its iteration order does not follow the field order.
        Map<String, String> map = new HashMap<>();
        // Null fields are skipped, but an empty string is still put. deviceName has no put line,
        // so it never appears in the map even when set.
        if (id != null) {map.put("id", id);}
        if (iconUrl != null) {map.put("iconUrl", iconUrl);}
        if (deviceId != null) {map.put("deviceId", deviceId);}
        if (nickName != null) {map.put("nickName", nickName);}
        if (birthday != null) {map.put("birthday", birthday);}
        // wearingDuration is a String here, unlike the long wearingDuration in AddDeviceData, so
        // moving a value between the two needs a conversion.
        if (wearingDuration != null) {map.put("wearingDuration", wearingDuration);}
        // Each key string is written out by hand to equal its field name; renaming a field does
        // not change its key, so the two must be kept in step manually.
        if (myopiaLeft != null) {map.put("myopiaLeft", myopiaLeft);}
        if (myopiaRight != null) {map.put("myopiaRight", myopiaRight);}
        if (astigmiaLeft != null) {map.put("astigmiaLeft", astigmiaLeft);}
        if (astigmiaRight != null) {map.put("astigmiaRight", astigmiaRight);}
        if (opticaxisLeft != null) {map.put("opticaxisLeft", opticaxisLeft);}
        if (opticaxisRight != null) {map.put("opticaxisRight", opticaxisRight);}
        if (curvatureLeft != null) {map.put("curvatureLeft", curvatureLeft);}
        if (curvatureRight != null) {map.put("curvatureRight", curvatureRight);}
        // optometryTime is the last put, so the map holds at most fifteen entries, one for each
        // field other than deviceName.
        if (optometryTime != null) {map.put("optometryTime", optometryTime);}
        return map;
    }
}
