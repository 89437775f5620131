/*
 * Holds ten SeekBars, one per EQ band, under a ConstraintLayout root returned by g().
 */
package app.binding;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The ten EQ band bars.
 */
public final class EqBandsBinding implements d1.a_2 {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Fields and arguments run 1, 10, 2, 3 through 9, the text order of the names, so sbBand10 is
     * the second argument; passing the bars in band order would shift every band after 1.
     */
    @NonNull
    public final SeekBar sbBand1;
    @NonNull
    public final SeekBar sbBand10;
    @NonNull
    public final SeekBar sbBand2;
    @NonNull
    public final SeekBar sbBand3;
    @NonNull
    public final SeekBar sbBand4;
    @NonNull
    public final SeekBar sbBand5;
    @NonNull
    public final SeekBar sbBand6;
    @NonNull
    public final SeekBar sbBand7;
    @NonNull
    public final SeekBar sbBand8;
    @NonNull
    public final SeekBar sbBand9;

    public EqBandsBinding(@NonNull ConstraintLayout rootView, @NonNull SeekBar sbBand1,
            @NonNull SeekBar sbBand10, @NonNull SeekBar sbBand2, @NonNull SeekBar sbBand3,
            @NonNull SeekBar sbBand4, @NonNull SeekBar sbBand5, @NonNull SeekBar sbBand6,
            @NonNull SeekBar sbBand7, @NonNull SeekBar sbBand8, @NonNull SeekBar sbBand9) {
        this.rootView = rootView;
        this.sbBand1 = sbBand1;
        this.sbBand10 = sbBand10;
        this.sbBand2 = sbBand2;
        this.sbBand3 = sbBand3;
        this.sbBand4 = sbBand4;
        this.sbBand5 = sbBand5;
        this.sbBand6 = sbBand6;
        this.sbBand7 = sbBand7;
        this.sbBand8 = sbBand8;
        this.sbBand9 = sbBand9;
    }

    @Override
    @NonNull
    public final View g() {
        return rootView;
    }
}
