/*
 * Listener base with empty callbacks, so subclasses override only the events they need; the
 * scanner calls onDeviceFound, onScanFailed and onScanStopped.
 */
package app.device;

import android.bluetooth.BluetoothDevice;

import com.ys.yunfan.data.BleAdvMsg;

public abstract class ScanListener {

    public void onDeviceFound(BluetoothDevice device, BleAdvMsg bleAdvMsg, int rssi) {
    }

    public void onScanProgress(int progress) {
    }

    public void onDeviceStateChanged(BluetoothDevice device, int status) {
    }

    public void onScanFailed() {
    }

    public void onScanStopped() {
    }
}
