// Stand-in for androidx.core ResourcesCompat's per-thread TypedValue scratch (read before a drawable lookup).
package u;

import android.util.TypedValue;

public final class p_2 {
    public static final ThreadLocal<TypedValue> a = new ThreadLocal<>();
}
