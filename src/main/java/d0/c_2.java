package d0;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Channel helpers of the keep-alive service (API 26+): b() makes the channel, the others set it
 * up quietly.
 */
public final class c_2 {
    public static NotificationChannel b() {
        return new NotificationChannel("bluetooth_keep_alive_channel", "蓝牙保活", NotificationManager.IMPORTANCE_LOW);
    }

    public static void p(NotificationChannel channel) {
        channel.setDescription("保持与设备的蓝牙连接");
    }

    public static void B(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static void D(NotificationChannel channel) {
        channel.setShowBadge(false);
    }
}
