// Stand-in for a fragment-transition helper that sets one visibility on a list of views (androidx.activity.d_2 kind 5).
package androidx.fragment.app;

import android.view.View;

import java.util.ArrayList;

public final class b1_2 {
    private b1_2() {
    }

    public static void a(int visibility, ArrayList views) {
        for (int i = views.size() - 1; i >= 0; i--) {
            ((View) views.get(i)).setVisibility(visibility);
        }
    }
}
