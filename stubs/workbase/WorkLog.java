// Stand-in for WorkManager's Logger.
package workbase;

import android.util.Log;

public class WorkLog {
    private static final WorkLog INSTANCE = new WorkLog();
    public int logLevel = Log.INFO;

    public static WorkLog get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        if (logLevel <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }

    public void error(String tag, String message) {
        if (logLevel <= Log.ERROR) {
            Log.e(tag, message);
        }
    }
}
