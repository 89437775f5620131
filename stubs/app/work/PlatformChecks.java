package app.work;

import android.os.Build;

// Stand-in for PictureSelector's SdkVersionUtils.isQ (scoped storage from Android 10).
public class PlatformChecks {
    public static boolean isScopedStorage() {
        return Build.VERSION.SDK_INT >= 29;
    }
}
