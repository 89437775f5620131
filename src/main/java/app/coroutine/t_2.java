/*
 * Two static shortcuts: F finds a child view by id under a root through ViewBindings, and s logs
 * an error together with its throwable.
 */
package app.coroutine;

import android.util.Log;
import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class t_2 {
    public static <T extends View> T F(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static void s(String tag, String message, Throwable tr) {
        Log.e(tag, message, tr);
    }
}
