/*
 * Turns BLE scan reports into listener calls: each result whose scan record carries manufacturer
 * data under id 64290 is parsed into a BleAdvMsg and passed, with the device and RSSI, to every
 * listener in BleScanManager's static set. Scan failures are logged and sent to the same
 * listeners. Batch results are only handed to the superclass.
 */
package app.device;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

import com.ys.yunfan.data.BleAdvMsg;

import java.util.Iterator;
import java.util.List;

import app.util.LogUtil;

public final class BleScanCallback extends ScanCallback {
    public final BleScanManager manager;

    public BleScanCallback(BleScanManager scanManager) {
        this.manager = scanManager;
    }

    @Override
    public final void onScanResult(int i, ScanResult scanResult) {
        BleAdvMsg bleAdvMsg;
        super.onScanResult(i, scanResult);
        ScanRecord scanRecord = scanResult.getScanRecord();
        int rssi = scanResult.getRssi();
        BluetoothDevice device = scanResult.getDevice();
        // A result without a scan record, or without manufacturer data under that id, is dropped
        // and no listener hears of it.
        if (scanRecord != null) {
            byte[] manufacturerSpecificData = scanRecord.getManufacturerSpecificData(64290);
            if (manufacturerSpecificData != null) {
                bleAdvMsg = new BleAdvMsg(manufacturerSpecificData);
            } else {
                return;
            }
        } else {
            return;
        }
        BluetoothDevice device2 = scanResult.getDevice();
        // The listener set is the static one in BleScanManager, shared by every manager and
        // callback instance.
        Iterator it = BleScanManager.listeners.iterator();
        while (it.hasNext()) {
            ((ScanListener) it.next()).onDeviceFound(device2, bleAdvMsg, rssi);
        }
    }

    @Override
    public final void onBatchScanResults(List<ScanResult> list) {
        super.onBatchScanResults(list);
    }

    @Override
    public final void onScanFailed(int i) {
        super.onScanFailed(i);
        LogUtil.e("BluetoothManager", "onScanFailed : " + i);
        Iterator it = BleScanManager.listeners.iterator();
        while (it.hasNext()) {
            ((ScanListener) it.next()).onScanFailed();
        }
    }
}
