// Stand-in for Room's shrunk invalidation-tracker internals that androidx.activity.d_2 (kind 8) touches.
package androidx.room;

import java.io.Closeable;

public class l {
    public final Object m = new Object();
    public boolean g;
    public j_2 i = new j_2(0);
    public Closeable h;
}
