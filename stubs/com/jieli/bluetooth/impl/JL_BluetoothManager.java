// Stand-in for the JieLi SDK's Bluetooth manager: one shared link layer and the SDK's deferred events (a..h).
package com.jieli.bluetooth.impl;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

public class JL_BluetoothManager {
    static JL_BluetoothManager instance;

    final BluetoothOperationImpl operation = new BluetoothOperationImpl();
    Context context;

    public static synchronized JL_BluetoothManager getInstance(Context context) {
        if (instance == null) {
            instance = new JL_BluetoothManager();
        }
        Context app = context != null ? context.getApplicationContext() : currentApplication();
        if (app != null && instance.context != app) {
            instance.context = app;
            instance.watchAdapter();
        }
        return instance;
    }

    /** The process's Application, as the SDK finds it when the caller gives no context. */
    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** As the SDK does, follows the adapter's state: switching it off drops the link. */
    private void watchAdapter() {
        androidx.core.content.ContextCompat.registerReceiver(context, new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(Context c, android.content.Intent intent) {
                f(JL_BluetoothManager.this, intent.getIntExtra(android.bluetooth.BluetoothAdapter.EXTRA_STATE, 10));
            }
        }, new android.content.IntentFilter(android.bluetooth.BluetoothAdapter.ACTION_STATE_CHANGED), androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /** The system announces a dropped link to every app (ACTION_ACL_DISCONNECTED). */
    static void announceDisconnected(BluetoothDevice device) {
        if (instance != null && instance.context != null) {
            instance.context.sendBroadcast(new android.content.Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        }
    }

    public BluetoothOperationImpl getBluetoothOperation() {
        return operation;
    }

    public BluetoothDevice getConnectedDevice() {
        return operation.connectedDevice;
    }

    /** Connection status of the linked device changed. */
    public static void c(JL_BluetoothManager manager, int status) {
        BluetoothDevice device = manager.operation.connectedDevice;
        if (device == null) return;
        if (status == 0 || status == 2) {
            BluetoothOperationImpl.c(manager.operation, device);
        } else {
            manager.operation.dispatchConnection(device, status);
        }
    }

    /** The link's data block size (MTU minus 3) changed. */
    public static void h(JL_BluetoothManager manager, int blockSize) {
        BluetoothOperationImpl operation = manager.operation;
        operation.bleMtu = blockSize;
        if (operation.connectedDevice == null) return;
        for (com.jieli.bluetooth.interfaces.bluetooth.BluetoothCallbackImpl callback : operation.callbacks) {
            callback.onBleDataBlockChanged(operation.connectedDevice, blockSize, 0);
        }
    }

    /** Adapter state changed (BluetoothAdapter.STATE_*): switching off drops the link. */
    public static void f(JL_BluetoothManager manager, int state) {
        if (state != 12 && manager.operation.connectedDevice != null) {
            BluetoothOperationImpl.c(manager.operation, manager.operation.connectedDevice);
        }
    }

    /** A connect attempt failed with the given reason. */
    public static void a(JL_BluetoothManager manager, int reason) {
        BluetoothOperationImpl operation = manager.operation;
        BluetoothDevice device = operation.connectingDevice;
        if (device == null) return;
        operation.connectingDevice = null;
        operation.dispatchConnection(device, 2);
    }

    /** A BLE notification arrived from the linked device. */
    public static void d(JL_BluetoothManager manager, byte[] data) {
        BluetoothDevice device = manager.operation.connectedDevice;
        if (device != null) {
            manager.operation.dispatchBleData(device, data);
        }
    }

    /** An SPP packet arrived from the linked device. */
    public static void e(JL_BluetoothManager manager, byte[] data) {
        BluetoothDevice device = manager.operation.connectedDevice;
        if (device != null) {
            manager.operation.dispatchSppData(device, data);
        }
    }

    /** Releases the manager: drops the link and every callback. */
    public static void g(JL_BluetoothManager manager) {
        BluetoothOperationImpl operation = manager.operation;
        if (operation.connectedDevice != null) {
            BluetoothOperationImpl.c(operation, operation.connectedDevice);
        }
        operation.callbacks.clear();
    }
}
