/*
 * Pairs an EqPresetType with a checked flag that callers toggle through setChecked.
 */
package com.ys.yunfan.data;

import app.eq.EqPresetType;

public class EqPresetItem {
    EqPresetType eqPreset;
    boolean isChecked;

    /**
     * Leaves eqPreset null and isChecked false; the preset has no setter, so it is set through the
     * two-argument constructor or directly from within this package.
     */
    public EqPresetItem() {

    }

    public EqPresetType getEqPreset() {
        return eqPreset;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public EqPresetItem(EqPresetType eqPreset, boolean isChecked) {
        this.eqPreset = eqPreset;
        this.isChecked = isChecked;
    }
}
