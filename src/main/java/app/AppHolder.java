package app;

import android.app.Application;

/**
 * The running Application, set by App.onCreate.
 */
public final class AppHolder {
    public static Application app;

    public static Application getApp() {
        return app;
    }
}
