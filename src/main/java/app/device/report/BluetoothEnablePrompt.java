package app.device.report;

import static android.bluetooth.BluetoothAdapter.ACTION_REQUEST_ENABLE;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.callback.ResultListener;
import app.device.BleScannerHolder;
import app.ui.dialog.ConfirmDialogFragment;
import app.ui.dialog.DialogActionListener;

/**
 * Plays two roles. As a result listener it checks Bluetooth state. As a dialog listener, its
 * onConfirm asks the system to turn Bluetooth on.
 */
public final class BluetoothEnablePrompt implements ResultListener, DialogActionListener
{
    public final HomeFragment fragment;

    public BluetoothEnablePrompt(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    public void onCancel() {}

    public void onResult() {
        // When Bluetooth is already on, the prompt is skipped and the wear tip is shown instead.
        if (BleScannerHolder.instance.adapter.isEnabled()) {
            var homeFragment = fragment;
            homeFragment.showWearTip();
            return;
        }
        var homeFragment = this.fragment;
        ConfirmDialogFragment wearTipDialog = homeFragment.wearTipDialog;
        // If the held dialog reports true for o() or r(), no new dialog is created.
        if (wearTipDialog != null

                && (wearTipDialog.o()
                || homeFragment.wearTipDialog.r())) {
            return;
        }

        homeFragment.wearTipDialog = new ConfirmDialogFragment();


        homeFragment.wearTipDialog.title = homeFragment.k(2131755579);

        homeFragment.wearTipDialog.message = homeFragment.k(2131755100);

        // The new dialog's listener is a fresh prompt, so confirming it starts the enable request.
        homeFragment.wearTipDialog.listener = new BluetoothEnablePrompt(homeFragment);

        try {
            homeFragment.wearTipDialog.X(homeFragment.f(), homeFragment.W + "_bluetooth");
        }
        catch (IllegalStateException ignored) {}
    }

    public void onConfirm() {
        var intent = new Intent(ACTION_REQUEST_ENABLE);

        var homeFragment = fragment;
        // The answer arrives in HomeFragment.onActivityResult under this request code.
        homeFragment.T(intent, homeFragment.bluetoothRequestCode);
    }
}
