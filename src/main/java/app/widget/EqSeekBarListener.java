package app.widget;

import android.widget.SeekBar;

import app.binding.EqBandsBinding;
import app.bridge.MultiTypeHandler;
import app.rcsp.RcspEqCallback;

import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.ys.yunfan.ui.EqSettingsActivity;

/**
 * Listener of the ten EQ band sliders (kind 1, target EqSettingsActivity). When the user lets go
 * of a slider, the gains of all ten bands are sent to the device as the custom EQ (mode 6).
 */
public final class EqSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final Object target;

    public EqSeekBarListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        EqSettingsActivity activity = (EqSettingsActivity) this.target;
        EqBandsBinding bands = activity.binding.bands;
        SeekBar[] bars = {bands.sbBand1, bands.sbBand2, bands.sbBand3, bands.sbBand4, bands.sbBand5,
                bands.sbBand6, bands.sbBand7, bands.sbBand8, bands.sbBand9, bands.sbBand10};
        byte[] values = new byte[bars.length];
        for (int i = 0; i < bars.length; i++) {
            values[i] = (byte) EqSettingsActivity.toValue(bars[i].getProgress());
        }
        RcspEqCallback eqModel = activity.viewModel.rcspCallback;
        RCSPController controller = eqModel.controller;
        controller.configEqInfo(controller.getUsingDevice(), new EqInfo(6, values), new MultiTypeHandler(25, eqModel));
    }
}
