package display;

import android.content.Context;

/**
 * The name a device is shown under: the user's nickname for it, else its Bluetooth name.
 */
public final class Logger2 {
    public static String formatName(Context context, String nickName, String deviceName) {
        if (nickName != null && !nickName.trim().isEmpty()) {
            return nickName;
        }
        return deviceName == null ? "" : deviceName;
    }
}
