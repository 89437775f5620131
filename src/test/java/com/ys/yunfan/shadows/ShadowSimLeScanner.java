/*
 * startScan first records the scan through the parent shadow, then posts one delayed task on the
 * main looper. When ADVERTISE_DELAY_MS has passed, that task reports each in-reach SimulatedDevice
 * to the same callback, using a scan record built by advertise. A scan that has stopped before the
 * delay ends gets nothing.
 */
package com.ys.yunfan.shadows;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;

import com.jieli.bluetooth.sim.SimulatedDevice;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

/**
 * Under Robolectric Android's LE scanner finds nothing: this one answers a started scan with the
 * advertisements of the simulated devices in reach (manufacturer data under 0xFB22), one second
 * later, through the callback the app registered.
 */
@Implements(BluetoothLeScanner.class)
public class ShadowSimLeScanner extends ShadowBluetoothLeScanner {
    public static final long ADVERTISE_DELAY_MS = 1000;
    /**
     * The handler is bound to the main looper, so results arrive only when a test idles that
     * looper past the delay.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Implementation
    @Override
    protected void startScan(List<ScanFilter> filters, ScanSettings settings, ScanCallback callback) {
        super.startScan(filters, settings, callback);
        handler.postDelayed(() -> {
            // A callback that stopScan removed in the meantime is no longer in the registered
            // list, and it gets no results.
            if (!getScanCallbacks().contains(callback)) return;
            for (SimulatedDevice device : SimulatedDevice.all()) {
                if (device.inReach) {
                    // Each device is reported in its own call, in the order SimulatedDevice.all()
                    // lists them.
                    callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advertise(device));
                }
            }
        }, ADVERTISE_DELAY_MS);
    }

    /**
     * Builds the raw advertising record as length-type-value fields. The first is flags: length 2,
     * type 0x01, value 0x06. The second is manufacturer data: type 0xFF, then the manufacturer id
     * with its low byte first, then the device's payload. The third is the complete local name:
     * type 0x09, in UTF-8. Each length byte counts the type byte plus the value that follows, so a
     * 5-byte payload gives 3 + 5 = 8. Because each length is a single byte, a field must stay
     * under 255 bytes.
     */
    static ScanResult advertise(SimulatedDevice device) {
        ByteArrayOutputStream record = new ByteArrayOutputStream();
        record.write(2);
        record.write(0x01);
        record.write(0x06);
        byte[] data = device.advertisement();
        record.write(3 + data.length);
        record.write(0xFF);
        record.write(SimulatedDevice.MANUFACTURER_ID & 0xFF);
        record.write(SimulatedDevice.MANUFACTURER_ID >> 8);
        record.write(data, 0, data.length);
        byte[] name = device.name.getBytes(StandardCharsets.UTF_8);
        record.write(1 + name.length);
        record.write(0x09);
        record.write(name, 0, name.length);
        // Signal strength falls by 5 dBm for each place a device holds in SimulatedDevice.all():
        // the first device gets -40, the third -50.
        return new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(device.address),
                ScanRecord.parseFromBytes(record.toByteArray()), -40 - 5 * SimulatedDevice.all().indexOf(device), System.nanoTime());
    }
}
