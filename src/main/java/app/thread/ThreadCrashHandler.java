/*
 * Coroutine exception handler that, on API levels 26–27 only, passes each exception and the
 * current thread to the handler returned by Thread's static getUncaughtExceptionPreHandler getter.
 * On any other API level handleException does nothing. The reflective lookup runs on the first
 * call in that range, and its result, found or not, is reused afterwards.
 */
package app.thread;

import android.os.Build;

import f8.BaseExceptionHandler;
import f8.CoroutineContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import app.coroutine.ExceptionHandler;

public final class ThreadCrashHandler extends BaseExceptionHandler implements ExceptionHandler {
    /**
     * Holds this as a "not looked up yet" marker, then either the found Method or null; volatile
     * so a value stored by one thread is seen by others.
     */
    private volatile Object _preHandler;

    public ThreadCrashHandler() {
        super(h6.ElementKeys.EXCEPTION_HANDLER);
        this._preHandler = this;
    }

    // On API 26-27, forwards the exception to the platform's uncaught-exception pre-handler,
    // whose getter is looked up reflectively once and cached in _preHandler.
    public void handleException(CoroutineContext coroutineContext, Throwable th) throws IllegalAccessException, InvocationTargetException {
        Method declaredMethod;
        if (26 <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < 28) {
            Object obj = this._preHandler;
            Method method = null;
            // Any stored value other than this, including null from a failed lookup, skips the
            // search, so a missing getter is never looked for twice.
            if (obj != this) {
                declaredMethod = (Method) obj;
            } else {
                try {
                    Method method2 = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    // Only a public static getter is kept, because it is later invoked with a null
                    // receiver.
                    if (Modifier.isPublic(method2.getModifiers()) && Modifier.isStatic(method2.getModifiers())) {
                        method = method2;
                    }
                } catch (Throwable th2) {
                    method = null;
                }
                this._preHandler = method;
                declaredMethod = method;
            }
            Object objInvoke = declaredMethod != null ? declaredMethod.invoke(null, new Object[0]) : null;
            // A missing getter, or a result that is not an UncaughtExceptionHandler, leaves the
            // exception unforwarded.
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = objInvoke instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) objInvoke : null;
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), th);
            }
        }
    }
}
