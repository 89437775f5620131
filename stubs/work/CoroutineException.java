/*
 * Logs through android.util.Log at or above minLevel; starting at INFO, debug calls print nothing.
 */
package work;

import android.util.Log;

// Stand-in for WorkManager's Logger: level-filtered android.util.Log.
public class CoroutineException {
    private static final CoroutineException INSTANCE = new CoroutineException();
    public int minLevel = Log.INFO;

    public static CoroutineException get() {
        return INSTANCE;
    }

    public void debug(String tag, String msg) {
        if (this.minLevel <= Log.DEBUG) {
            Log.d(tag, msg);
        }
    }

    public void error(String tag, String msg) {
        if (this.minLevel <= Log.ERROR) {
            Log.e(tag, msg);
        }
    }

    public void errorWithCause(String tag, String msg, Throwable th) {
        if (this.minLevel <= Log.ERROR) {
            Log.e(tag, msg, th);
        }
    }
}
