/*
 * Carries a battery snapshot for a pair of earbuds and their charging case: one int level and one
 * charging flag for each of left, right and case. Values are stored as given with no range check,
 * so any int the caller sets, negative or above 100, is kept and printed by toString.
 */
package com.ys.yunfan.data;

public class BatteryInfo {
    private int leftBattery;//左耳电量
    private int rightBattery;//右耳电量
    private int caseBattery;//充电仓电量
    /**
     * The boolean fields carry an is prefix, so the accessors are isLeftCharging() and
     * setLeftCharging(), and bean-style tools see the property as leftCharging rather than
     * isLeftCharging.
     */
    private boolean isLeftCharging;//左耳是否正在充电
    private boolean isRightCharging;//右耳是否正在充电
    private boolean isCaseCharging;//充电仓是否正在充电

    public int getCaseBattery() {
        return caseBattery;
    }

    public int getLeftBattery() {
        return leftBattery;
    }

    public int getRightBattery() {
        return rightBattery;
    }

    public boolean isCaseCharging() {
        return isCaseCharging;
    }

    public boolean isLeftCharging() {
        return isLeftCharging;
    }

    public boolean isRightCharging() {
        return isRightCharging;
    }

    public void setCaseBattery(int caseBattery) {
        this.caseBattery = caseBattery;
    }

    public void setCaseCharging(boolean caseCharging) {
        isCaseCharging = caseCharging;
    }

    public void setLeftBattery(int leftBattery) {
        this.leftBattery = leftBattery;
    }

    public void setLeftCharging(boolean leftCharging) {
        isLeftCharging = leftCharging;
    }

    public void setRightBattery(int rightBattery) {
        this.rightBattery = rightBattery;
    }

    public void setRightCharging(boolean rightCharging) {
        isRightCharging = rightCharging;
    }

    @Override
    public String toString() {
        return "BatteryInfo{" +
                "leftBattery=" + leftBattery +
                ", rightBattery=" + rightBattery +
                ", caseBattery=" + caseBattery +
                ", isLeftCharging=" + isLeftCharging +
                ", isRightCharging=" + isRightCharging +
                ", isCaseCharging=" + isCaseCharging +
                '}';
    }
}
