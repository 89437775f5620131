// Stand-in for the JieLi SDK's list of the device's EQ presets.
package com.jieli.bluetooth.bean.device.eq;

import java.util.List;

public class EqPresetInfo {
    private final List<EqInfo> eqInfos;

    public EqPresetInfo(List<EqInfo> eqInfos) {
        this.eqInfos = eqInfos;
    }

    public List<EqInfo> getEqInfos() {
        return eqInfos;
    }
}
