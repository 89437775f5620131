package app.common;

import android.widget.Toast;

import com.ys.yunfan.R;

import app.AppHolder;
import app.device.BleScannerHolder;

/**
 * UI steps after a connection change: 4 stops the running scan once a device is connected, 5 tells
 * the user it is connected, 6 that it was disconnected.
 */
public final class UiActionRunnable implements Runnable {
    public final int kind;

    public UiActionRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4:
                BleScannerHolder.instance.stopScan();
                return;
            case 5:
                Toast.makeText(AppHolder.getApp(), R.string.connect_success, Toast.LENGTH_SHORT).show();
                return;
            default:
                Toast.makeText(AppHolder.getApp(), R.string.device_disconnected, Toast.LENGTH_SHORT).show();
        }
    }
}
