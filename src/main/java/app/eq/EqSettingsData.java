package app.eq;

import java.util.Arrays;

/**
 * The device's current EQ: its mode, the gain of each of the ten bands in dB, and the preset
 * that mode belongs to.
 */
public final class EqSettingsData {
    public int mode;
    public float[] gains;
    public int presetId;

    public EqSettingsData(int mode, float[] gains, int presetId) {
        this.mode = mode;
        this.gains = gains;
        this.presetId = presetId;
    }

    @Override
    public String toString() {
        return "EqSettingsData{mode=" + mode + ", gains=" + Arrays.toString(gains) + ", presetId=" + presetId + "}";
    }
}
