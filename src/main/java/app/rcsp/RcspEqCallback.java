/*
 * Registers itself with the shared RCSP controller on construction and receives EQ events from
 * Bluetooth devices. Preset updates are only stored. Each EQ change becomes ten float gains,
 * passed to listener as EqSettingsData with the mode used as both mode and preset id.
 */
package app.rcsp;

import android.bluetooth.BluetoothDevice;

import app.input.DispatchingCallback;

import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.device.eq.EqPresetInfo;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;

import app.eq.EqSettingsData;

/**
 * The EQ model: keeps the device's EQ presets and hands each EQ change to listener as
 * EqSettingsData.
 */
public final class RcspEqCallback extends BTRcspEventCallback {
    public final RCSPController controller = RCSPController.getInstance();
    public DispatchingCallback listener;
    public EqPresetInfo eqPresetInfo;

    public RcspEqCallback() {
        controller.addBTRcspEventCallback(this);
    }

    @Override
    public void onEqPresetChange(BluetoothDevice device, EqPresetInfo presetInfo) {
        this.eqPresetInfo = presetInfo;
    }

    @Override
    public void onEqChange(BluetoothDevice device, EqInfo eqInfo) {
        // Changes that arrive while no listener is set are dropped, not kept for later.
        if (listener == null || eqInfo == null) {
            return;
        }
        byte[] value = eqInfo.getValue();
        float[] gains = new float[10];
        // Gains are copied as signed byte values. Missing bands stay 0 and bands past ten are
        // dropped, so a 12-byte value keeps its first ten.
        for (int i = 0; value != null && i < value.length && i < gains.length; i++) {
            gains[i] = value[i];
        }
        listener.dispatchResult(new EqSettingsData(eqInfo.getMode(), gains, eqInfo.getMode()));
    }
}
