// Stand-in for androidx.core's per-API rationale check (ActivityCompat.shouldShowRequestPermissionRationale).
package app.compat;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class RationaleCompat32 {
    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
