/*
 * Holds a baby profile summary: avatar reference, baby name and an equipment string, each with a
 * plain getter and setter.
 */
package com.ys.yunfan.data.response;

/**
 * 宝宝档案
 * */
public class BabyDocumentData {


    private String avatar;
    private String babyName;
    /**
     * Stored as a single String; this class does not split it into items.
     */
    private String equipment;

    public String getAvatar() {
        return avatar;
    }

    public String getBabyName() {
        return babyName;
    }

    public String getEquipment() {
        return equipment;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }

}
