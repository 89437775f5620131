// Stand-in for the thread utility's uncaught-exception handler (kind 2: a pool thread of the owner factory); it logs the throwable.
package androidx.appcompat.app;

import android.util.Log;

public final class q_2 implements Thread.UncaughtExceptionHandler {
    public final int a;
    public final Object b;

    public q_2(int kind, Object owner) {
        this.a = kind;
        this.b = owner;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Log.e("ThreadUtils", "uncaught exception in " + t.getName(), e);
    }
}
