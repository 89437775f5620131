/*
 * Adapts the OTA library's base manager so that each link operation it overrides goes through the
 * shared RCSP controller: data sends, connects, disconnects and the GATT lookup are delegated to
 * it, and a callback dispatcher registered with the controller's Bluetooth operation feeds link
 * events back. The constructor applies default settings with an empty firmware path and, if the
 * controller already has a device, replays that connection and its MTU to the base class. startOTA
 * refreshes connectedDevice before the base upgrade begins. release unregisters the dispatcher, so
 * until it is called the manager keeps receiving events.
 */
package app.device;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.util.Log;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.utils.BluetoothUtil;
import com.jieli.jl_bt_ota.impl.BluetoothOTAManager;
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.BluetoothOTAConfigure;
import com.jieli.jl_bt_ota.model.base.BaseError;

import app.util.LogUtil;

public final class BleOtaManager extends BluetoothOTAManager {

    public BluetoothDevice connectedDevice;
    public final RCSPController rcspController = RCSPController.getInstance();
    public final BleCallbackDispatcher btCallback;

    public BleOtaManager(Context context) {
        super(context);

        // Kind 4 dispatcher; it stays registered with the controller until release is called.
        this.btCallback = new BleCallbackDispatcher(4, this);
        this.rcspController.getBtOperation().registerBluetoothCallback(btCallback);

        BluetoothOTAConfigure configure = BluetoothOTAConfigure.createDefault();
        configure
                .setPriority(0)
                .setBleIntervalMs(300)
                .setUseReconnect(false)
                .setFirmwareFilePath("");
        // The empty path is only a default: startOtaFromFile in CallbackDispatcher applies the
        // same settings with the downloaded file's path before it calls startOTA.
        this.configure(configure);

        // When a device is already connected, its connection and MTU are pushed to the base class
        // at once rather than waiting for a new connection event.
        if (this.rcspController.isDeviceConnected()) {
            BluetoothDevice usingDevice = this.rcspController.getUsingDevice();
            this.updateConnectedDevice(usingDevice);
            this.onBtDeviceConnection(usingDevice, 1);
            if (this.rcspController.getBtOperation().isConnectedBLEDevice(usingDevice)) {
                BluetoothGatt deviceGatt = this.rcspController.getBtOperation().getDeviceGatt(usingDevice);
                int bleMtu = this.rcspController.getBtOperation().getBleMtu(usingDevice);
                // The controller's MTU is passed with 3 added and status 0, so a stored 20 reaches
                // the base as 23.
                this.onMtuChanged(deviceGatt, bleMtu + 3, 0);
            }
        }
    }

    public final void updateConnectedDevice(BluetoothDevice device) {
        this.connectedDevice = device;
        // A null device clears the field without touching the controller; a non-null device
        // switches the controller only when it equals the controller's current device.
        if (device != null && BluetoothUtil.deviceEquals(device, rcspController.getUsingDevice())) {
            rcspController.switchUsingDevice(device);
        }
    }

    @Override
    public BluetoothGatt getConnectedBluetoothGatt() {
        return rcspController.getBtOperation().getConnectedBluetoothGatt();
    }

    @Override
    public void startOTA(IUpgradeCallback callback) {
        updateConnectedDevice(rcspController.getUsingDevice());
        super.startOTA(callback);
    }

    @Override
    public boolean sendDataToDevice(BluetoothDevice device, byte[] data) {
        boolean result = rcspController.sendDataToDevice(device, data);
        Log.i(this.TAG, "sendDataToDevice:" + result);
        return result;
    }

    @Override
    public BluetoothDevice getConnectedBtDevice() {
        return connectedDevice;
    }

    @Override
    public void connectBluetoothDevice(BluetoothDevice device) {
        rcspController.connectDevice(device);
    }

    @Override
    public BluetoothDevice getConnectedDevice() {
        return connectedDevice;
    }

    @Override
    public void disconnectBluetoothDevice(BluetoothDevice device) {
        rcspController.disconnectDevice(device);
    }

    // 错误回调处理
    @Override
    public void errorEventCallback(BaseError error) {
        // 处理OTA错误
        LogUtil.e(TAG, "OTA错误回调: " + error.getMessage() + ", 错误码: " + error.getCode());

        // 检查是否为连接相关错误
        if (error.getCode() == 2 ||
            error.getCode() == 0) {
            // Only logs: codes 2 and 0 get this extra line, and this method does nothing else with
            // the error.
            LogUtil.i(TAG, "检测到连接错误，OTA重连机制将自动处理");
        }
    }

    @Override
    public void release() {
        // The base release runs first; the dispatcher is unregistered afterwards.
        super.release();
        this.rcspController.getBtOperation().unregisterBluetoothCallback(this.btCallback);
    }
}
