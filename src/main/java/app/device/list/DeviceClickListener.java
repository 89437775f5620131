/*
 * Handles taps on a device card, choosing the action by the type code the adapter passes in. Type
 * 0 comes from the card body. It starts a Bluetooth connection attempt for a device that is not
 * connected, refreshes the home fragment's devices and fetches that device's details. Any other
 * type comes from the card's button and shows a disconnect confirmation dialog. Both paths read
 * fragment callbacks stored on the adapter and do nothing while the callback they need is null.
 */
package app.device.list;

import android.util.Log;
import android.view.View;

import com.ys.yunfan.R;
import com.ys.yunfan.data.response.DeviceInfo;
import com.ys.yunfan.ui.HomeActivity;

import app.device.BleScanManager2;
import app.device.ScanManagerHolder;
import app.device.report.BluetoothEnablePrompt;
import app.device.report.DeviceDataCallback;
import app.device.report.DeviceSearchOpener;
import app.device.report.HomeFragment;
import app.ui.dialog.ConfirmDialogFragment;
import app.work.ActionHolder;

public final class DeviceClickListener implements View.OnClickListener {
    /**
     * The adapter passes 0 for the card body and 1 for the button; any value but 0 takes the
     * dialog branch.
     */
    public final int type;
    public final DeviceListAdapter2 adapter;
    public final DeviceInfo device;

    public DeviceClickListener(DeviceListAdapter2 deviceListAdapter2, DeviceInfo deviceInfo, int i) {
        this.type = i;
        this.adapter = deviceListAdapter2;
        this.device = deviceInfo;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        DeviceInfo deviceInfo = this.device;
        DeviceListAdapter2 deviceListAdapter2 = this.adapter;
        switch (i) {
            case 0:
                BluetoothEnablePrompt fragmentEvent = deviceListAdapter2.homeView;
                if (fragmentEvent != null) {
                    HomeFragment home = fragmentEvent.fragment;
                    // Nothing happens unless home.e() is a HomeActivity.
                    if (home.e() instanceof HomeActivity) {
                        // Connected devices skip the connection attempt but still go through the
                        // refresh and detail fetch below.
                        if (!deviceInfo.isConnected()) {
                            BleScanManager2 bluetoothManager = ScanManagerHolder.manager;
                            String address = deviceInfo.getMac();
                            bluetoothManager.getClass();
                            Log.i("BluetoothManager", "尝试连接：" + address);
                            // The address is stored for the pending attempt. Then all queued
                            // messages on the manager's handler are cleared, so timeouts left from
                            // an earlier attempt cannot fire. Two delayed messages are then
                            // queued, both after the manager's connect timeout.
                            bluetoothManager.pendingAddress = address;
                            bluetoothManager.handler.removeCallbacksAndMessages(null);
                            bluetoothManager.handler.sendEmptyMessageDelayed(25989, bluetoothManager.connectTimeout);
                            bluetoothManager.handler.sendEmptyMessageDelayed(25991, bluetoothManager.connectTimeout);
                        }
                        home.refreshDevices();
                        // The device details come back through DeviceDataCallback, built with the
                        // fragment, the tapped device and code 1.
                        home.deviceViewModel.fetchDeviceInfo(deviceInfo.getId(), new DeviceDataCallback(home, deviceInfo, 1));
                        return;
                    }
                    return;
                }
                return;
            default:
                DeviceListAdapter2 deviceListAdapter22 = deviceListAdapter2;
                DeviceInfo deviceInfo2 = deviceInfo;
                DeviceSearchOpener deviceSearchOpener = deviceListAdapter22.dialogView;
                // The dialog branch needs the adapter's dialogView to be set; otherwise the tap is
                // ignored.
                if (deviceSearchOpener != null) {
                    HomeFragment deviceContext = deviceSearchOpener.fragment;
                    // Only open the dialog when it is not already shown
                    if (deviceContext.wearTipDialog == null || (!deviceContext.wearTipDialog.o() && !deviceContext.wearTipDialog.r())) {
                        // A fresh dialog is built for each show, so its title, message and
                        // ActionHolder listener always refer to the tapped device.
                        deviceContext.wearTipDialog = new ConfirmDialogFragment();
                        deviceContext.wearTipDialog.title = deviceContext.k(R.string.retunruntime_text);
                        deviceContext.wearTipDialog.message = deviceContext.k(R.string.couldoperacontent);
                        deviceContext.wearTipDialog.listener = new ActionHolder(deviceContext, deviceInfo2, 19);
                        // The fragment manager tag joins the fragment's tag with "_disconnect". If
                        // showing throws IllegalStateException, the tap is dropped silently.
                        try {
                            ((ConfirmDialogFragment) deviceContext.wearTipDialog).X(deviceContext.N().getSupportFragmentManager(), deviceContext.tag + "_disconnect");
                            return;
                        } catch (IllegalStateException e) {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
