/*
 * Thin wrappers over android.util.Log at four levels. String.valueOf turns a null message into
 * "null" before logging.
 */
package app.log;

import android.util.Log;

/**
 * The app's log: every call is (tag, message).
 */
public final class Logger2 {
    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
