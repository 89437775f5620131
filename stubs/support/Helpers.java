package support;

import android.util.Log;

// Stand-in for shrunk Kotlin/log helpers: a null check and a joined debug log.
public class Helpers {
    public static void inspect(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void logJoined(String prefix, String text, String tag) {
        Log.d(tag, prefix + text);
    }
}
