// Stand-in for the legacy media library's MediaBrowserCompat implementation for API 26+.
package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;

import androidx.appcompat.widget.v_2;

public class e_2 extends d_2 {
    public e_2(Context context, ComponentName serviceComponent, v_2 connectionCallback) {
        super(context, serviceComponent, connectionCallback);
    }
}
