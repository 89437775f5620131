/*
 * Keeps a running BLE scan round and connects to suitable devices it finds. It registers itself as
 * a scan listener, starts and stops the scanner, and uses a main-looper handler to queue timeout,
 * retry and restart messages (25989, 25990, 25988). Each found device is recorded once per round
 * in foundDevices. A device is then connected through RCSPController if it is the pending address,
 * or if HistoryStore marks it for auto-connect. In both cases the device must also be in the
 * device manager's list, and no connection may be in progress.
 */
package app.device;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.ys.yunfan.data.BleAdvMsg;
import com.ys.yunfan.data.response.DeviceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import androidx.core.content.ContextCompat;

import app.AppHolder;

public final class BleScanManager2 extends ScanListener {

    public final BleScanManager scanner;
    public RCSPController rcspController;
    public Context context;
    public final Handler handler;
    /**
     * Length of a scan round in milliseconds, used as the delay of message 25989 queued by
     * startScan.
     */
    public final int scanTimeout;
    /**
     * Milliseconds before message 25990 is delivered after stopScan(true).
     */
    public final int retryDelay;
    public final int connectTimeout;
    /**
     * Address to connect to as soon as it appears in a scan; startScan clears it, and so does the
     * start of a connection attempt for it.
     */
    public String pendingAddress;
    /**
     * Devices seen in the current scan round, at most one per address; stopScan empties it.
     */
    public final ArrayList foundDevices;

    public BleScanManager2() {
        HashSet listeners = BleScanManager.listeners;
        // Registration is what makes onDeviceFound receive scan results.
        BleScanManager.addListener(this);
        this.scanner = BleScannerHolder.instance;
        this.context = AppHolder.getApp();
        this.rcspController = RCSPController.getInstance();
        this.scanTimeout = 10000;
        this.retryDelay = 500;
        this.connectTimeout = 10000;
        this.pendingAddress = null;
        this.foundDevices = new ArrayList();
        // The handler is bound to the main looper, so its delayed messages are processed on the
        // main thread.
        this.handler = new Handler(Looper.getMainLooper(), new com.jieli.bluetooth.impl.a_2(4, this));
    }

    /**
     * True only if address equals the MAC of an entry in DeviceManagerHolder.instance.deviceList. A null
     * list gives false.
     */
    public static boolean isKnownDevice(String address) {
        if (com.bumptech.glide.e_2.w(address)) {
            return false;
        }
        HashMap devices = DeviceManager.devicesByMac;
        List<DeviceInfo> deviceList = DeviceManagerHolder.instance.deviceList;
        if (deviceList == null) {
            return false;
        } else {
            Iterator iterator = deviceList.iterator();

            while (iterator.hasNext()) {
                if (address.equals(((DeviceInfo) iterator.next()).getMac())) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final void onDeviceFound(BluetoothDevice device, BleAdvMsg msg, int rssi) {
        String address = device.getAddress();
        Log.i("ScanBleDeviceManager", "搜索到设备:" + address);

        // Deduplicates by address, so repeated advertisements from one device add it only once per
        // round.
        if (!this.isAlreadyFound(device.getAddress())) {
            this.foundDevices.add(device);
            Log.d("ScanBleDeviceManager", "发现设备：" + address + ", RSSI: " + rssi);
        }

        // The pending address is checked first and is connected even when it is not marked for
        // auto-connect. isAlreadyFound is always true here, because the device was just added
        // above.
        String pending = this.pendingAddress;
        if (pending != null && pending.equals(device.getAddress())
                && this.isAlreadyFound(device.getAddress())
                && isKnownDevice(this.pendingAddress)
                && !RCSPController.getInstance().isConnecting()) {
            // Cleared before connecting, so later advertisements from the same device don't start
            // another attempt.
            this.pendingAddress = null;
            BluetoothDevice usingDevice = RCSPController.getInstance().getUsingDevice();

            // A connection to a different device is dropped first, while a connection to this same
            // device makes the call a no-op.
            if (usingDevice != null) {
                if (usingDevice.getAddress().equals(device.getAddress())) {
                    return;
                }
                RCSPController.getInstance().disconnectDevice(usingDevice);
            }

            Log.i("BluetoothManager", "开始尝试连接设备：" + device.getAddress());
            RCSPController.getInstance().connectDevice(device);

        } else if (HistoryStore.getInstance(this.context)
                .isAutoConnect(address)
                && isKnownDevice(address)
                && !RCSPController.getInstance().isConnecting()) {
            // The auto-connect path runs only when no device is in use, so unlike the pending path
            // it never replaces an existing connection.
            if (RCSPController.getInstance().getUsingDevice() != null) {
                return;
            }
            Log.i("BluetoothManager", "开始连接设备：" + device.getAddress());
            RCSPController.getInstance().connectDevice(device);
        }
    }

    public final boolean isAlreadyFound(String address) {
        if (address != null && this.foundDevices != null) {
            Iterator iterator = this.foundDevices.iterator();

            while (iterator.hasNext()) {
                BluetoothDevice next = (BluetoothDevice) iterator.next();
                if (address.equals(next.getAddress())) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void startScan() {
        boolean hasPermission;
        // Without a context the permission can't be checked, so the scan is refused. Below API 31
        // BLUETOOTH_SCAN is not a runtime permission, and 0 means PERMISSION_GRANTED.
        if (this.context == null) {
            Log.e("ScanBleDeviceManager", "Context为空，无法检查权限");
            hasPermission = false;
        } else if (Build.VERSION.SDK_INT < 31 ||
                ContextCompat.checkSelfPermission(this.context, "android.permission.BLUETOOTH_SCAN") == 0) {
            hasPermission = true;
        } else {
            hasPermission = false;
        }

        if (!hasPermission) {
            Log.e("ScanBleDeviceManager", "缺少蓝牙扫描权限，无法开始扫描");
            return;
        }

        // Starting a scan drops any pending address, even when the RCSP controller is already
        // scanning.
        this.pendingAddress = null;
        // If RCSP is already scanning, nothing else happens and no timeout message is queued.
        if (!this.rcspController.isScanning()) {
            Handler handler = this.handler;
            // Clearing all queued messages first leaves at most one timeout pending.
            handler.removeCallbacksAndMessages(null);
            this.scanner.startScan();
            handler.sendEmptyMessageDelayed(25989, this.scanTimeout);
        }
    }

    public final void stopScan(boolean retry) {
        Handler handler = this.handler;
        // Removing queued messages keeps an earlier timeout or retry from firing after this stop.
        handler.removeCallbacksAndMessages(null);
        this.scanner.stopScan();
        if (this.foundDevices != null) {
            Log.d("ScanBleDeviceManager", "清空设备列表，共" + foundDevices.size() + "个设备");
            // Emptying the list lets devices seen again in the next round be recorded and
            // considered again.
            this.foundDevices.clear();
        }
        if (retry) {
            // With retry set, message 25990 arrives retryDelay (500 ms) later.
            handler.sendEmptyMessageDelayed(25990, this.retryDelay);
        }
    }

    /**
     * Turns the scan-and-connect cycle off (stopping the scan) or starts it again.
     */
    public final void setAutoScan(boolean enabled) {
        if (enabled) {
            // Message 25988 is queued for immediate handling, while disabling cancels all queued
            // messages through stopScan.
            this.handler.sendEmptyMessage(25988);
        } else {
            stopScan(false);
        }
    }
}
