package com.bumptech.glide;

import android.view.View;

/**
 * The app's static helpers: w = text is null or empty, x = the view lays out right to left.
 */
public final class e_2 {
    public static boolean w(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean x(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
