// Stand-in for androidx.activity's EdgeToEdge implementation interface (activity 1.8+).
package androidx.activity;

import android.view.View;
import android.view.Window;

public interface s_2 {
    /** Lays the window out edge to edge and colours the status and navigation bars. */
    void a(f0_2 statusBarStyle, f0_2 navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark);
}
