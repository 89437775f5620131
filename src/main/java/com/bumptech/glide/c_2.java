package com.bumptech.glide;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Process;
import android.util.TypedValue;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;

import kotlin.coroutines.CoroutineContext;

/**
 * The app's static helpers: the event bus (A posts, w observes), dp/sp conversion and small
 * platform checks.
 */
public final class c_2 {

    /** Posts the event named key; observers only react to the event, so its name is the value. */
    public static void A(String key) {
        LiveEventBus.get(key, String.class).post(key);
    }

    public static void w(String key, LifecycleOwner owner, Observer observer) {
        LiveEventBus.get(key, String.class).observe(owner, observer);
    }

    /** dp to px. */
    public static int k(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** sp to px. */
    public static float F(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static void d(Throwable exception, Throwable suppressed) {
        if (exception != suppressed) {
            exception.addSuppressed(suppressed);
        }
    }

    /** An exception no coroutine handler took goes to the thread's uncaught-exception handler. */
    public static void s(CoroutineContext context, Throwable exception) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }

    public static void l(Bundle bundle) {
        if (bundle != null) {
            bundle.setClassLoader(c_2.class.getClassLoader());
        }
    }

    /** Whether this is the app's main process. */
    public static boolean f(Context context) {
        if (context == null) {
            return false;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null || manager.getRunningAppProcesses() == null) {
            return false;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return context.getPackageName().equals(info.processName);
            }
        }
        return false;
    }
}
