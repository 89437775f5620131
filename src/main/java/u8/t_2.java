/*
 * Returns the descendant of rootView with the given id, via ViewBindings.findChildViewById.
 */
package u8;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class t_2 {
    public static <T extends View> T F(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
