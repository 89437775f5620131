/*
 * Tracks the current device and a static registry of devices keyed by MAC. ConnectionEventCallback
 * fills the registry on connect, and the pendingMacs listeners run on each add and when a scan
 * reaches progress 10.
 */
package app.device;

import android.bluetooth.BluetoothDevice;

import app.common.ListenerSupport;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.ys.yunfan.data.response.DeviceInfo;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class DeviceManager extends ScanListener {
    /**
     * eventType 0, so this callback runs only the base connection handling.
     */
    public final ConnectionEventCallback connectionCallback = new ConnectionEventCallback(0, this);
    public DeviceInfo currentDevice;
    public String connectedMac;
    public static final HashMap devicesByMac = new HashMap();
    public static final HashSet pendingMacs = new HashSet();
    public List deviceList;

    @Override
    public final void onScanProgress(int progress) {
        // Each pendingMacs element is invoked once per stored device, so two devices and three
        // elements give six calls.
        if (progress == 10) {
            Collection scannedDevices = devicesByMac.values();
            Iterator scannedIter = scannedDevices.iterator();
            while (scannedIter.hasNext()) {
                DeviceInfo info = (DeviceInfo) scannedIter.next();
                Iterator connectionIter = pendingMacs.iterator();
                while (connectionIter.hasNext()) {
                    ListenerSupport.invoke(connectionIter.next());
                }
            }
        }
    }

    public final boolean isUsingDeviceConnected() {
        BluetoothDevice usingDevice = RCSPController.getInstance().getUsingDevice();
        // False when either side is null; otherwise the result is an exact match of MAC and
        // address.
        return currentDevice == null || usingDevice == null ? false : currentDevice.getMac().equals(usingDevice.getAddress());
    }
}
