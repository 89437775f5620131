/*
 * Runs one BLE scan at a time and reports to a static listener set. startScan works as a toggle:
 * when idle it starts an unfiltered scan and posts stopScanTask to fire 20 seconds later; when
 * already scanning it calls stopScan instead. stopScan clears the flag, cancels the pending stop,
 * stops the scanner and tells every listener the scan has stopped. The adapter and scanner are
 * fetched again on each start while they are null.
 */
package app.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;

import java.util.HashSet;
import java.util.Iterator;

import app.util.LogUtil;

public final class BleScanManager {
    /**
     * Static, so listeners added here are shared by all managers and read by BleScanCallback; null
     * is ignored and adding the same listener twice keeps one entry.
     */
    public static final HashSet listeners = new HashSet();
    public final androidx.appcompat.app.a0_2 timeoutTask;
    public BluetoothAdapter adapter;
    public boolean scanning;
    public final Handler handler;
    public BluetoothLeScanner scanner;
    /**
     * Posted with a 20000 ms delay in startScan and removed in stopScan.
     */
    public final androidx.activity.d_2 stopScanTask;
    public final BleScanCallback scanCallback;

    public BleScanManager() {
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        this.adapter = defaultAdapter;
        this.scanner = defaultAdapter != null ? defaultAdapter.getBluetoothLeScanner() : null;
        this.timeoutTask = new androidx.appcompat.app.a0_2(this);
        // The no-argument Handler binds to the Looper of the thread that builds this manager.
        this.handler = new Handler();
        this.stopScanTask = new androidx.activity.d_2(21, this);
        this.scanCallback = new BleScanCallback(this);
    }

    public static void addListener(ScanListener scanListener) {
        if (scanListener == null) {
            return;
        }
        listeners.add(scanListener);
    }

    /**
     * Returns without any listener call when there is no adapter, no LE scanner, or Bluetooth is
     * off.
     */
    public final void startScan() {
        if (this.adapter == null) {
            this.adapter = BluetoothAdapter.getDefaultAdapter();
        }
        BluetoothAdapter bluetoothAdapter = this.adapter;
        if (bluetoothAdapter == null) {
            return;
        }
        if (this.scanner == null) {
            this.scanner = bluetoothAdapter.getBluetoothLeScanner();
        }
        if (this.scanner == null) {
            return;
        }
        if (!this.adapter.isEnabled()) {
            return;
        }
        if (!this.scanning) {
            LogUtil.i("BluetoothManager", "scanLeDevice...");
            // Removing before posting leaves at most one stop pending.
            this.handler.removeCallbacks(this.stopScanTask);
            this.handler.postDelayed(this.stopScanTask, 20000);
            this.scanning = true;
            // Null filters report every advertiser; report delay 0 delivers each result through
            // onScanResult instead of batching.
            ScanSettings build = new ScanSettings.Builder().setScanMode(2).setReportDelay(0).build();
            this.scanner.startScan(null, build, this.scanCallback);
            return;
        }
        // A second call while scanning ends the scan.
        stopScan();
    }

    public final void stopScan() {
        BluetoothAdapter bluetoothAdapter = this.adapter;
        // With no adapter or Bluetooth off, nothing changes and no listener is told. With a null
        // scanner, listeners are still told but the scanning flag stays as it was.
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            if (this.scanner != null) {
                LogUtil.i("BluetoothManager", "stopLeScan");
                this.scanning = false;
                this.handler.removeCallbacks(this.stopScanTask);
                this.scanner.stopScan(this.scanCallback);
            }
            Iterator it = listeners.iterator();
            while (it.hasNext()) {
                ((ScanListener) it.next()).onScanStopped();
            }
        }
    }
}
