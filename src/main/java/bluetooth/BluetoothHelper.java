/*
 * Keeps one list entry and one DeviceInfo per MAC across repeated advertisements. The constructor
 * registers rcspEventCallback with the shared RCSPController, so connect events can arrive as soon
 * as a helper exists. Each found device updates results and deviceMap, then scanCallback gets a
 * fresh copy of results. The end of the scan calls listener.onConfirm().
 */
package bluetooth;

import android.bluetooth.BluetoothDevice;

import app.device.BleScanManager;
import app.device.BleScannerHolder;
import app.device.ConnectionEventCallback;
import app.device.ScanListener;
import app.input.DispatchingCallback;
import app.ui.dialog.DialogActionListener;
import app.ui.listener.DeviceItemConnector;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.ys.yunfan.data.BleAdvMsg;
import com.ys.yunfan.data.DeviceListItem;
import com.ys.yunfan.data.response.DeviceInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The search screen's scan model: collects the devices the scan finds, hands the list to
 * scanCallback and reports the end of the scan to listener. Connect results come back through
 * rcspEventCallback to the connector registered under the device's MAC.
 */
public final class BluetoothHelper extends ScanListener {
    public final BleScanManager scanManager = BleScannerHolder.instance;
    public final RCSPController controller = RCSPController.getInstance();
    public final ArrayList<DeviceListItem> results = new ArrayList<>();
    public final HashMap<String, DeviceInfo> deviceMap = new HashMap<>();
    public final HashMap<String, DeviceItemConnector> connectCallbacks = new HashMap<>();
    public final ConnectionEventCallback rcspEventCallback = new ConnectionEventCallback(1, this);
    public DispatchingCallback scanCallback;
    public DialogActionListener listener;

    public BluetoothHelper() {
        controller.addBTRcspEventCallback(rcspEventCallback);
    }

    @Override
    public void onDeviceFound(BluetoothDevice device, BleAdvMsg bleAdvMsg, int rssi) {
        String mac = device.getAddress();
        // A device without a name is listed under its MAC, so the shown name is never null.
        String name = device.getName() == null ? mac : device.getName();
        DeviceListItem item = null;
        // The loop has no break, but a MAC is only added when no entry matched, so at most one
        // entry can match.
        for (DeviceListItem found : results) {
            if (found.getMac().equals(mac)) {
                item = found;
            }
        }
        if (item == null) {
            item = new DeviceListItem();
            item.setMac(mac);
            item.setDevice(device);
            results.add(item);
        }
        // Name and signal are overwritten on every advertisement, so the list always shows the
        // latest values for that MAC.
        item.setDeviceName(name);
        item.setRssi(rssi);
        // deviceMap uses the same MAC key as results, so both hold the same set of devices.
        DeviceInfo info = deviceMap.get(mac);
        if (info == null) {
            info = new DeviceInfo();
            info.setMac(mac);
            deviceMap.put(mac, info);
        }
        info.setDeviceName(name);
        if (scanCallback != null) {
            // A copy is passed, so later finds that add to results do not change a list the
            // receiver already holds.
            scanCallback.dispatchResult(new ArrayList<>(results));
        }
    }

    @Override
    public void onScanStopped() {
        // With no listener set, the end of the scan is ignored.
        if (listener != null) {
            listener.onConfirm();
        }
    }
}
