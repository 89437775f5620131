package app.ui.listener;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The channel of the "device connected" notification (API 26+).
 */
public final class NotificationHelper {
    public static NotificationChannel createBluetoothChannel() {
        return new NotificationChannel("bluetooth_connection", "蓝牙连接", NotificationManager.IMPORTANCE_DEFAULT);
    }
}
