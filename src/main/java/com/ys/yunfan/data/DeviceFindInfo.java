/*
 * Decodes a find-state payload into a left and a right state of type a_2. The constructor reads
 * byte 0 for the left side and byte 1 for the right, and maps each through a linear scan of a_2.b;
 * a byte with no match leaves that side null.
 */
package com.ys.yunfan.data;

import k7.a_2;

public class DeviceFindInfo {
    /**
     * 左耳查找状态
     */
    private a_2 leftState;

    /**
     * 右耳查找状态
     */
    private a_2 rightState;

    /**
     * payload must hold at least two bytes: a shorter array throws ArrayIndexOutOfBoundsException,
     * a null one throws NullPointerException, and bytes past index 1 are ignored.
     */
    public DeviceFindInfo(byte[] payload) {
        leftState = getLeftStateByByte(payload[0]);
        rightState = getRightStateByByte(payload[1]);
    }

    public a_2 getLeftState() {
        return leftState;
    }

    public a_2 getRightState() {
        return rightState;
    }

    public void setLeftState(a_2 leftState) {
        this.leftState = leftState;
    }

    public void setRightState(a_2 rightState) {
        this.rightState = rightState;
    }

    @Override
    public String toString() {
        return "DeviceFindInfo{" +
                "leftState=" + leftState +
                ", rightState=" + rightState +
                '}';
    }

    /**
     * 得到左耳查找状态
     *
     * @param value 左耳查找状态
     * @return 左耳查找状态，未匹配时为 null
     */
    private a_2 getLeftStateByByte(byte value) {
        // Returns the first entry whose a equals the byte, so if two entries share a value the
        // earlier one in a_2.b wins; getRightStateByByte runs the same scan.
        for (a_2 item : a_2.b) {
            if (item.a == value) {
                return item;
            }
        }
        return null;
    }

    /**
     * 得到右耳查找状态
     *
     * @param value 右耳查找状态
     * @return 右耳查找状态，未匹配时为 null
     */
    private a_2 getRightStateByByte(byte value) {
        for (a_2 item : a_2.b) {
            if (item.a == value) {
                return item;
            }
        }
        return null;
    }
}
