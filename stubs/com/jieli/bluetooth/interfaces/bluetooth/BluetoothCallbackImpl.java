// Stand-in for the JieLi SDK's Bluetooth event callback base: every event does nothing until overridden.
package com.jieli.bluetooth.interfaces.bluetooth;

import android.bluetooth.BluetoothDevice;

import java.util.UUID;

public class BluetoothCallbackImpl {

    public void onConnection(BluetoothDevice device, int status) {
    }

    public void onBleDataBlockChanged(BluetoothDevice device, int blockSize, int status) {
    }

    public void onBleDataNotification(BluetoothDevice device, UUID serviceUuid, UUID characteristicUuid, byte[] data) {
    }

    public void onSppDataNotification(BluetoothDevice device, byte[] data) {
    }
}
