package anet.channel.util;

import android.util.Log;

// Stand-in for anet's ALog over android.util.Log (seq is the request sequence number).
public class ALog {
    public static void e(String tag, String msg, String seq, Object... kv) {
        Log.e(tag, "[" + seq + "] " + msg);
    }

    public static void e(String tag, String msg, String seq, Throwable th, Object... kv) {
        Log.e(tag, "[" + seq + "] " + msg, th);
    }

    public static void i(String tag, String msg, String seq, Object... kv) {
        Log.i(tag, "[" + seq + "] " + msg);
    }

    public static void w(String tag, String msg, String seq, Throwable th, Object... kv) {
        Log.w(tag, "[" + seq + "] " + msg, th);
    }
}
