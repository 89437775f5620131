package com.ys.yunfan.data;

import j7.i_2;

public class EqPresetItem {
    i_2 eqPreset;
    boolean isChecked;

    /**
     * Leaves eqPreset null and isChecked false. eqPreset has no setter, so it can only be filled
     * by the other constructor.
     */
    public EqPresetItem() {

    }

    public i_2 getEqPreset() {
        return eqPreset;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public EqPresetItem(i_2 eqPreset, boolean isChecked) {
        this.eqPreset = eqPreset;
        this.isChecked = isChecked;
    }
}
