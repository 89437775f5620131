/*
 * Returns the first view under rootView carrying the id, via ViewBindings, or null.
 */
package viewutil;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class Views {
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
