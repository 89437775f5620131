/*
 * Holds the views of one guide page layout. Each one is typed only as View, so callers cast it to
 * the widget they need. An int kind is also set at construction. g returns the ConstraintLayout
 * root.
 */
package app.views;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A guide page: image, button, title and description; kind is the layout variant.
 */
public final class GuideItemBinding implements d1.a_2 {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final View image;
    @NonNull
    public final View button;
    @NonNull
    public final View title;
    @NonNull
    public final View description;
    /**
     * Only stored; nothing in this class reads it.
     */
    public final int kind;

    public GuideItemBinding(@NonNull ConstraintLayout root, @NonNull View image, @NonNull View button,
            @NonNull View title, @NonNull View description, int kind) {
        this.root = root;
        this.image = image;
        this.button = button;
        this.title = title;
        this.description = description;
        this.kind = kind;
    }

    @Override
    @NonNull
    public final View g() {
        return root;
    }
}
