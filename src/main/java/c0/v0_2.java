package c0;

import java.util.WeakHashMap;

/**
 * ViewCompat's static view map, read before an insets listener is set.
 */
public final class v0_2 {
    public static final WeakHashMap a = new WeakHashMap();
}
