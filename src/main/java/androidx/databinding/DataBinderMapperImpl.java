package androidx.databinding;

import android.view.View;

import app.binding.ImageCardBinding;

/**
 * The app's data-binding layouts and the binding made for each.
 */
public final class DataBinderMapperImpl {
    public static h_2 getDataBinder(View view, int layoutId) {
        switch (layoutId) {
            case 2131427438:
                return new ImageCardBinding(view);
            default:
                throw new IllegalArgumentException("No binding for layout " + layoutId);
        }
    }
}
