package app.view;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

/** Hands received content to a view; returns what the view did not take, or null. */
public final class ContentInfoUtil {
    public static ContentInfoCompat performReceive(View view, ContentInfoCompat payload) {
        return ViewCompat.performReceiveContent(view, payload);
    }
}
