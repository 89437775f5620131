/*
 * Handles a String change for one DeviceSettingsFragment, with work chosen by mode. Mode 0 updates
 * the connection state, copies the current device into the fragment and calls refresh() on its
 * deviceManager. Every other mode redraws the fragment's UI.
 */
package app.device.report;

import androidx.lifecycle.Observer;
import app.device.DeviceManagerHolder;

public final class DeviceObserver implements Observer<String> {

    public final int mode;
    public final DeviceSettingsFragment fragment;

    public DeviceObserver(DeviceSettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String uuid) {
        switch (mode) {
            case 0:
                // Both branches do nothing unless o() is true and e() is non-null.
                if (!fragment.o() || fragment.e() == null) {
                    return;
                }
                fragment.updateConnectionState();
                // The holder's current device may be null. It is copied only after
                // updateConnectionState has run.
                this.fragment.deviceInfo = DeviceManagerHolder.instance.currentDevice;
                fragment.deviceManager.refresh();
                break;
            default:
                // 状态变化了 → 直接刷新一切 UI
                if (!fragment.o() || fragment.e() == null) {
                    return;
                }
                fragment.refreshUi();
                break;
        }
    }
}
