/*
 * Picks the browser implementation by platform level, e_2 on API 26 and later and d_2 otherwise,
 * and passes both the same context, component and callback. b caches whether DEBUG logging is
 * enabled for the MediaBrowserCompat tag.
 */
package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.appcompat.widget.v_2;

public final class j_2 {
    public static final boolean b = Log.isLoggable("MediaBrowserCompat", 3);
    public final d_2 a;

    public j_2(Context context, ComponentName serviceComponent, v_2 connectionCallback) {
        // API 26 and later get their own implementation.
        if (Build.VERSION.SDK_INT >= 26) {
            this.a = new e_2(context, serviceComponent, connectionCallback);
        } else {
            this.a = new d_2(context, serviceComponent, connectionCallback);
        }
    }
}
