// Stand-in for the legacy media library's MediaBrowserCompat implementation (API 21+ variant): holds what j_2 hands it.
package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;

import androidx.appcompat.widget.v_2;

public class d_2 {
    public final Context a;
    public final ComponentName b;
    public final v_2 c;

    public d_2(Context context, ComponentName serviceComponent, v_2 connectionCallback) {
        this.a = context;
        this.b = serviceComponent;
        this.c = connectionCallback;
    }
}
