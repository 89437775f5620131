// Stand-in for the newer anet's NetworkStatusHelper.getRestrictBackgroundStatus (the served anet's older helper lacks it).
package anet.channel.detect;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import anet.channel.GlobalAppRuntimeInfo;

public class NetworkStatusHelper {
    /** The system's background-data restriction for this app; -1 when it can't be read. */
    public static int getRestrictBackgroundStatus() {
        Context context = GlobalAppRuntimeInfo.getContext();
        if (context == null || Build.VERSION.SDK_INT < 24) {
            return -1;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? -1 : manager.getRestrictBackgroundStatus();
    }
}
