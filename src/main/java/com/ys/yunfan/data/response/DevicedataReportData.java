/*
 * Holds a device usage report: a score string, a total, a score message, and six lists of
 * DeviceData.Data points (lookout, attention, distance and deviation warnings, daily steps and use
 * time). The accessors are plain pass-throughs, so each list is null until set and is returned as
 * the same reference.
 */
package com.ys.yunfan.data.response;

import java.util.List;

/**
 * 设备使用报告
 * */
public class DevicedataReportData {

    /**
     * 安全分
     */
    String score;
    /**
     * total and scoremsg are strings like score; this class does not compute or check them against
     * the lists.
     */
    String total;
    String scoremsg;
    /**
     * All six lists use DeviceData.Data, so each point is a date string with a quantity string,
     * and the lists can be charted the same way.
     */
    List<DeviceData.Data> lookoutWarnlist;
    List<DeviceData.Data> attentionWarnlist;
    List<DeviceData.Data> distanceWarnlist;
    List<DeviceData.Data> deviationWarnlist;
    List<DeviceData.Data> dayStepslist;
    List<DeviceData.Data> useTimelist;

    // setter
    public void setAttentionWarnlist(List<DeviceData.Data> attentionWarnlist) {
        this.attentionWarnlist = attentionWarnlist;
    }

    public void setDayStepslist(List<DeviceData.Data> dayStepslist) {
        this.dayStepslist = dayStepslist;
    }

    public void setDeviationWarnlist(List<DeviceData.Data> deviationWarnlist) {
        this.deviationWarnlist = deviationWarnlist;
    }

    public void setDistanceWarnlist(List<DeviceData.Data> distanceWarnlist) {
        this.distanceWarnlist = distanceWarnlist;
    }

    public void setLookoutWarnlist(List<DeviceData.Data> lookoutWarnlist) {
        this.lookoutWarnlist = lookoutWarnlist;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setScoremsg(String scoremsg) {
        this.scoremsg = scoremsg;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setUseTimelist(List<DeviceData.Data> useTimelist) {
        this.useTimelist = useTimelist;
    }

    // getter
    public List<DeviceData.Data> getAttentionWarnlist() {
        return attentionWarnlist;
    }

    public List<DeviceData.Data> getDayStepslist() {
        return dayStepslist;
    }

    public List<DeviceData.Data> getDeviationWarnlist() {
        return deviationWarnlist;
    }

    public List<DeviceData.Data> getDistanceWarnlist() {
        return distanceWarnlist;
    }

    public List<DeviceData.Data> getLookoutWarnlist() {
        return lookoutWarnlist;
    }

    public String getScore() {
        return score;
    }

    public String getScoremsg() {
        return scoremsg;
    }

    public String getTotal() {
        return total;
    }

    public List<DeviceData.Data> getUseTimelist() {
        return useTimelist;
    }



}
