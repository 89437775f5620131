// Stand-in for androidx.activity's EdgeToEdge default scrim colours (activity 1.8+, not in the served 1.6.0).
package androidx.activity;

import android.graphics.Color;

public final class o_2 {
    /** Scrim behind light system bars. */
    public static final int a = Color.argb(0xe6, 0xff, 0xff, 0xff);
    /** Scrim behind dark system bars. */
    public static final int b = Color.argb(0x80, 0x1b, 0x1b, 0x1b);

    private o_2() {
    }
}
