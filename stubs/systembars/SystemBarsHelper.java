// Stand-in for the API 30+ system-bar appearance helper.
package systembars;

import android.os.Build;
import android.view.Window;
import android.view.WindowInsetsController;

public final class SystemBarsHelper {
    /** light = dark status-bar icons on a light bar. */
    public static void applyToWindow(Window window, boolean light) {
        if (Build.VERSION.SDK_INT < 30) {
            return;
        }
        WindowInsetsController controller = window.getInsetsController();
        if (controller == null) {
            return;
        }
        int mask = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        controller.setSystemBarsAppearance(light ? mask : 0, mask);
    }
}
