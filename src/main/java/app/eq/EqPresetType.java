package app.eq;

import com.ys.yunfan.R;

/**
 * The EQ presets offered on the EQ screen. mode is the device's EQ mode; modes 6 and up are the
 * user's own band settings.
 */
public enum EqPresetType {
    STANDARD(0, 0, R.string.eq_standard),
    ROCK_ROLL(1, 1, R.string.eq_rock_roll),
    POP_MUSIC(2, 2, R.string.eq_pop_music),
    CLASSIC_MUSIC(3, 3, R.string.eq_classic_music),
    JAZZ(4, 4, R.string.eq_jazz),
    COUNTRY_MUSIC(5, 5, R.string.eq_country_music),
    CUSTOM1(6, 6, R.string.eq_custom);

    private final int id;
    private final int mode;
    private final int nameRes;

    EqPresetType(int id, int mode, int nameRes) {
        this.id = id;
        this.mode = mode;
        this.nameRes = nameRes;
    }

    public int getId() {
        return id;
    }

    public int getMode() {
        return mode;
    }

    public int getNameRes() {
        return nameRes;
    }
}
