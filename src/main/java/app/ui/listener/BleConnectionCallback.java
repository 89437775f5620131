/*
 * Reacts to Bluetooth callbacks from ScanListener. The kind field picks which screen the event
 * updates, and target holds that screen. Kind 0 only handles onScanProgress, where it stops the
 * keep-alive service for HomeActivity. Kinds 1 and 2 only handle onDeviceStateChanged, where they
 * mark the affected device as disconnected on the settings fragment or in the home list. Every
 * branch acts only for state 0 or 10; other kinds or states do nothing.
 */
package app.ui.listener;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import app.device.DeviceManager;
import app.device.DeviceManagerHolder;
import app.device.ScanListener;
import app.device.report.DeviceSettingsFragment;
import app.device.report.HomeFragment;
import com.ys.yunfan.data.response.DeviceInfo;
import com.ys.yunfan.service.BluetoothKeepAliveService;
import com.ys.yunfan.ui.HomeActivity;

import java.util.HashMap;
import java.util.List;

public final class BleConnectionCallback extends ScanListener {

    /**
     * Selects the branch in both callbacks. Target must be the screen type that branch expects, or
     * the cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public BleConnectionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScanProgress(int state) {
        switch (kind) {
            case 0: {
                if (state == 0 || state == 10) {
                    HomeActivity activity = (HomeActivity) target;
                    com.bumptech.glide.c_2.A("bluetooth_disconnected");
                    BluetoothKeepAliveService.stopKeepAliveService(activity);
                    Log.i("ScanBleDeviceManager", "蓝牙断开1");
                }
                break;
            }
        }
    }

    @Override
    public void onDeviceStateChanged(BluetoothDevice device, int state) {
        switch (kind) {
            case 1: {
                if (state == 0 || state == 10) {
                    DeviceSettingsFragment fragment = (DeviceSettingsFragment) target;
                    // Only the device shown on this fragment is changed, compared by exact address
                    // equality.
                    if (fragment.deviceInfo != null && device.getAddress().equals(fragment.deviceInfo.getMac()) && fragment.o() && fragment.e() != null) {
                        fragment.deviceInfo.setConnected(false);
                        fragment.refreshUi();
                    }
                }
                break;
            }
            case 2: {
                if (state == 0 || state == 10) {
                    HomeFragment fragment = (HomeFragment) target;
                    HashMap devices = DeviceManager.devicesByMac;
                    List<DeviceInfo> deviceInfos = DeviceManagerHolder.instance.deviceList;
                    if (deviceInfos != null && !deviceInfos.isEmpty()) {
                        for (int i = 0; i < deviceInfos.size(); i++) {
                            DeviceInfo item = deviceInfos.get(i);
                            // This uses endsWith rather than equals and has no break, so every
                            // list entry whose stored MAC ends with the address is flagged and its
                            // row redrawn.
                            if (item.getMac().endsWith(device.getAddress())) {
                                item.setConnected(false);
                                fragment.deviceAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
