// Stand-in for the JieLi SDK's RCSP controller: connects the simulated device, tracks the device in use, forwards connection events and answers EQ requests.
package com.jieli.bluetooth.impl.rcsp;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.device.eq.EqPresetInfo;
import com.jieli.bluetooth.interfaces.bluetooth.BluetoothCallbackImpl;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.jieli.bluetooth.sim.SimulatedDevice;
import com.jieli.bluetooth.utils.BluetoothUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RCSPController extends BaseOpImpl {
    private static RCSPController instance;

    private final List<BTRcspEventCallback> eventCallbacks = new CopyOnWriteArrayList<>();
    private BluetoothDevice usingDevice;
    private boolean scanning;

    private final BluetoothCallbackImpl linkCallback = new BluetoothCallbackImpl() {
        @Override
        public void onConnection(BluetoothDevice device, int status) {
            if (status == 1 || status == 4) {
                usingDevice = device;
            } else if (BluetoothUtil.deviceEquals(device, usingDevice)) {
                usingDevice = getBtOperation().getConnectedDevice();
            }
            for (BTRcspEventCallback callback : eventCallbacks) {
                callback.onConnection(device, status);
            }
        }
    };

    public static synchronized RCSPController getInstance() {
        if (instance == null) {
            instance = new RCSPController();
        }
        // Registered again after a release of the Bluetooth manager dropped every callback.
        instance.getBtOperation().registerBluetoothCallback(instance.linkCallback);
        return instance;
    }

    public void addBTRcspEventCallback(BTRcspEventCallback callback) {
        if (callback != null && !eventCallbacks.contains(callback)) {
            eventCallbacks.add(callback);
        }
    }

    public void removeBTRcspEventCallback(BTRcspEventCallback callback) {
        eventCallbacks.remove(callback);
    }

    public BluetoothDevice getUsingDevice() {
        return usingDevice;
    }

    public void switchUsingDevice(BluetoothDevice device) {
        if (isDeviceConnected(device)) {
            usingDevice = device;
        }
    }

    public boolean isConnecting() {
        return getBtOperation().isConnecting();
    }

    /**
     * Nothing in this class ever sets scanning to true, so this always reports false; the SDK's
     * controller reports whether its scan is running.
     */
    public boolean isScanning() {
        return scanning;
    }

    public boolean isDeviceConnected() {
        return usingDevice != null && isDeviceConnected(usingDevice);
    }

    public boolean isDeviceConnected(BluetoothDevice device) {
        return getBtOperation().isConnectedBLEDevice(device);
    }

    public boolean connectDevice(BluetoothDevice device) {
        return getBtOperation().connectBtDevice(device);
    }

    public void disconnectDevice(BluetoothDevice device) {
        getBtOperation().disconnectBtDevice(device);
    }

    public boolean sendDataToDevice(BluetoothDevice device, byte[] data) {
        return getBtOperation().sendDataToDevice(device, data);
    }

    /** Reads the device's EQ: the callback gets true, then the EQ events carry the presets and the current setting. */
    public void getEqInfo(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        if (!isDeviceConnected(device)) {
            if (callback != null) callback.onError(device, new BaseError(2, "device not connected"));
            return;
        }
        // The EQ comes straight from SimulatedDevice, and the success callback and both EQ events
        // run before this method returns; the SDK's controller instead sends a request over the
        // link and reports when the device replies.
        SimulatedDevice sim = SimulatedDevice.get();
        if (callback != null) callback.onSuccess(device, true);
        EqPresetInfo presets = sim.eqPresets();
        EqInfo current = sim.currentEq();
        for (BTRcspEventCallback eventCallback : eventCallbacks) {
            eventCallback.onEqPresetChange(device, presets);
            eventCallback.onEqChange(device, current);
        }
    }

    public void configEqInfo(BluetoothDevice device, EqInfo eqInfo, OnRcspActionCallback<Boolean> callback) {
        if (eqInfo == null || !isDeviceConnected(device)) {
            if (callback != null) callback.onError(device, new BaseError(2, "device not connected"));
            return;
        }
        SimulatedDevice.get().setEq(eqInfo);
        if (callback != null) callback.onSuccess(device, true);
        EqInfo current = SimulatedDevice.get().currentEq();
        for (BTRcspEventCallback eventCallback : eventCallbacks) {
            eventCallback.onEqChange(device, current);
        }
    }

    /** Ends the caller's pending work: the SDK scan and a connect still in progress. The link and the registered callbacks stay. */
    public void release() {
        scanning = false;
        BluetoothDevice connecting = getBtOperation().getConnectingDevice();
        if (connecting != null) {
            getBtOperation().disconnectBtDevice(connecting);
        }
    }
}
