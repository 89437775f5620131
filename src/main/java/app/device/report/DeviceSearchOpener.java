/*
 * Links the wear-tip dialog and the device adapter's dialogView to device search. Confirming
 * passes the fragment's O() and DeviceSearchActivity to k_2.F, and cancelling does nothing.
 */
package app.device.report;

import com.ttnet.org.chromium.base.k_2;
import com.ys.yunfan.ui.DeviceSearchActivity;

import app.ui.dialog.DialogActionListener;

/**
 * Listener for the wear-tip dialog: onConfirm opens DeviceSearchActivity, and onCancel does
 * nothing.
 */
public final class DeviceSearchOpener implements DialogActionListener
{
    public final HomeFragment fragment;

    public final void onCancel() {}

    public DeviceSearchOpener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    public final void onConfirm() {
        var homeFragment = this.fragment;
        k_2.F(homeFragment.O(), DeviceSearchActivity.class);
    }
}
