package com.bytedance.common.utility;

import android.util.Log;

// Stand-in for the ByteDance utility logger over android.util.Log.
public class Logger {
    public static int level = Log.INFO;

    public static boolean debug() {
        return level <= Log.DEBUG;
    }

    public static void d(String tag, String msg) {
        if (debug()) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable th) {
        Log.e(tag, msg, th);
    }
}
