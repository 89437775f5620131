package app.util;

/**
 * Short log calls (d/i/w/e); they go to the app's log.
 */
public final class LogUtil {
    public static void d(String tag, String message) {
        app.log.Logger2.log(tag, message);
    }

    public static void i(String tag, String message) {
        app.log.Logger2.info(tag, message);
    }

    public static void w(String tag, String message) {
        app.log.Logger2.warn(tag, message);
    }

    public static void e(String tag, String message) {
        app.log.Logger2.error(tag, message);
    }
}
