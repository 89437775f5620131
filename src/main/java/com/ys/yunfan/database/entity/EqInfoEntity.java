/*
 * A mutable bean for one EQ entry: a device tag, a display name, a custom flag with its index, and
 * the frequency and gain lists. The no-argument constructor leaves every field at its default.
 */
package com.ys.yunfan.database.entity;

import java.util.List;

/**
 * One EQ entry of a device: table eq_info, keyed by device tag and custom index.
 */
public class EqInfoEntity {

    public EqInfoEntity() {

    }

    public String getDeviceTag() {
        return deviceTag;
    }

    public String getName() {
        return name;
    }

    public boolean isCustom() {
        return custom;
    }

    public int getCustomIndex() {
        return customIndex;
    }

    public List<Integer> getFreq() {
        return freq;
    }

    public List<Float> getGain() {
        return gain;
    }

    public void setDeviceTag(String deviceTag) {
        this.deviceTag = deviceTag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }

    public void setCustomIndex(int customIndex) {
        this.customIndex = customIndex;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up in the
     * entity. The same holds for setGain.
     */
    public void setFreq(List<Integer> freq) {
        this.freq = freq;
    }

    public void setGain(List<Float> gain) {
        this.gain = gain;
    }

    private String deviceTag;
    private String name;
    private boolean custom;
    private int customIndex;
    private List<Integer> freq;
    private List<Float> gain;
}
