// Stand-in for the utility library's app accessor and null check.
package app.util;

import android.content.Context;

import app.AppHolder;

public final class AppHelper {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return value;
    }

    public static Context getAppContext() {
        return AppHolder.getApp();
    }
}
