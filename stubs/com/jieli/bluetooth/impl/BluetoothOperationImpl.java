// Stand-in for the JieLi SDK's link layer: one link to a simulated device, its state and the registered Bluetooth callbacks.
package com.jieli.bluetooth.impl;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.os.Looper;

import com.jieli.bluetooth.interfaces.bluetooth.BluetoothCallbackImpl;
import com.jieli.bluetooth.sim.SimulatedDevice;
import com.jieli.bluetooth.utils.BluetoothUtil;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class BluetoothOperationImpl {
    public static final UUID SERVICE_UUID = UUID.fromString("0000ae00-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY_UUID = UUID.fromString("0000ae02-0000-1000-8000-00805f9b34fb");

    final Handler handler = new Handler(Looper.getMainLooper());
    final List<BluetoothCallbackImpl> callbacks = new CopyOnWriteArrayList<>();
    BluetoothDevice connectingDevice;
    BluetoothDevice connectedDevice;
    int bleMtu = 244;

    public void registerBluetoothCallback(BluetoothCallbackImpl callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregisterBluetoothCallback(BluetoothCallbackImpl callback) {
        callbacks.remove(callback);
    }

    public BluetoothGatt getDeviceGatt(BluetoothDevice device) {
        // The simulated link has no GATT client object.
        return null;
    }

    public BluetoothGatt getConnectedBluetoothGatt() {
        return null;
    }

    public boolean isConnectedBLEDevice(BluetoothDevice device) {
        return BluetoothUtil.deviceEquals(device, connectedDevice);
    }

    public int getBleMtu(BluetoothDevice device) {
        return bleMtu;
    }

    public BluetoothDevice getConnectedDevice() {
        return connectedDevice;
    }

    public BluetoothDevice getConnectingDevice() {
        return connectingDevice;
    }

    public boolean isConnecting() {
        return connectingDevice != null;
    }

    /** Starts connecting; the result arrives on the main looper as onConnection 1 (or 2 when the device is out of reach). */
    public boolean connectBtDevice(BluetoothDevice device) {
        if (device == null || connectingDevice != null) return false;
        if (BluetoothUtil.deviceEquals(device, connectedDevice)) return true;
        if (connectedDevice != null) {
            c(this, connectedDevice);
        }
        connectingDevice = device;
        handler.postDelayed(new c_2(this, device, 0), 300);
        return true;
    }

    public void disconnectBtDevice(BluetoothDevice device) {
        if (BluetoothUtil.deviceEquals(device, connectingDevice)) {
            handler.removeCallbacksAndMessages(null);
            connectingDevice = null;
            dispatchConnection(device, 0);
        } else if (BluetoothUtil.deviceEquals(device, connectedDevice)) {
            handler.post(new c_2(this, device, 1));
        }
    }

    public boolean sendDataToDevice(BluetoothDevice device, byte[] data) {
        if (data == null || !isConnectedBLEDevice(device)) return false;
        // Writes go to SimulatedDevice rather than over the air, and each frame it returns is
        // posted to the main looper as its own task.
        List<byte[]> replies = SimulatedDevice.get().onWrite(data);
        JL_BluetoothManager manager = JL_BluetoothManager.instance;
        for (byte[] reply : replies) {
            handler.post(new f_2(manager, reply, 0));
        }
        return true;
    }

    /** Connect finished: the link is up when the device is the simulated one and in reach. */
    public static void b(BluetoothOperationImpl impl, BluetoothDevice device) {
        if (!BluetoothUtil.deviceEquals(device, impl.connectingDevice)) return;
        impl.connectingDevice = null;
        SimulatedDevice sim = SimulatedDevice.find(device.getAddress());
        if (sim == null || !sim.accepts(device.getAddress())) {
            impl.dispatchConnection(device, 2);
            return;
        }
        impl.connectedDevice = device;
        SimulatedDevice.setLinked(sim);
        impl.dispatchConnection(device, 1);
        for (BluetoothCallbackImpl callback : impl.callbacks) {
            callback.onBleDataBlockChanged(device, impl.bleMtu, 0);
        }
        JL_BluetoothManager manager = JL_BluetoothManager.instance;
        for (byte[] frame : SimulatedDevice.get().onConnected()) {
            impl.handler.post(new f_2(manager, frame, 0));
        }
    }

    /** Disconnect finished. */
    public static void c(BluetoothOperationImpl impl, BluetoothDevice device) {
        if (!BluetoothUtil.deviceEquals(device, impl.connectedDevice)) return;
        impl.connectedDevice = null;
        SimulatedDevice.setLinked(null);
        impl.dispatchConnection(device, 0);
        // The stub broadcasts ACTION_ACL_DISCONNECTED itself through the manager's context, since
        // no real link drops; the system sends this for a real one.
        JL_BluetoothManager.announceDisconnected(device);
    }

    void dispatchConnection(BluetoothDevice device, int status) {
        for (BluetoothCallbackImpl callback : callbacks) {
            callback.onConnection(device, status);
        }
    }

    void dispatchBleData(BluetoothDevice device, byte[] data) {
        for (BluetoothCallbackImpl callback : callbacks) {
            callback.onBleDataNotification(device, SERVICE_UUID, NOTIFY_UUID, data);
        }
    }

    void dispatchSppData(BluetoothDevice device, byte[] data) {
        for (BluetoothCallbackImpl callback : callbacks) {
            callback.onSppDataNotification(device, data);
        }
    }
}
