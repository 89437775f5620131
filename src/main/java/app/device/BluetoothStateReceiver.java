/*
 * Turns two system broadcasts into calls on the scan listeners. filter builds the matching
 * IntentFilter for registration, and onReceive forwards the adapter state or a disconnect to a
 * copy of the shared listener set.
 */
package app.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;

/**
 * Passes the adapter's on/off state (onScanProgress) and a dropped link (onDeviceStateChanged with
 * 0) to every listener in the shared BleScanManager set.
 */
public final class BluetoothStateReceiver extends BroadcastReceiver {

    public static IntentFilter filter() {
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Iterating a copy means a listener can add or remove itself from the shared set during
        // its callback without a ConcurrentModificationException.
        ArrayList<ScanListener> listeners = new ArrayList<ScanListener>(BleScanManager.listeners);
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            // ERROR is the fallback when the extra is missing, so listeners may receive that value
            // instead of an on/off state.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            for (ScanListener listener : listeners) {
                listener.onScanProgress(state);
            }
        } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(intent.getAction())) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // A disconnect broadcast without a device extra is dropped, so listeners are never
            // called with a null device.
            if (device == null) {
                return;
            }
            for (ScanListener listener : listeners) {
                listener.onDeviceStateChanged(device, 0);
            }
        }
    }
}
