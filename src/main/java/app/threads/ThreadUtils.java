/*
 * Static registry for background work. getIoExecutor lazily builds one shared IO pool under the
 * executorMap lock. executeByIo records each task in runningTasks before submitting it. cancel
 * marks a task cancelled, interrupts its thread and posts a cleanup that unregisters it.
 */
package app.threads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import app.executors.DeliveryExecutor;

public abstract class ThreadUtils {
    public static DeliveryExecutor defaultExecutor;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final HashMap executorMap = new HashMap();
    public static final ConcurrentHashMap runningTasks = new ConcurrentHashMap();
    public static final int cpuCount = Runtime.getRuntime().availableProcessors();

    public static void cancel(BackgroundTask task) {
        if (task != null) {
            // The check and the set happen under the state's monitor, so of two concurrent cancels
            // only the first proceeds, and the second sees 4.
            synchronized (task.state) {
                // States above 1 mean the task already failed, succeeded or was cancelled, so only
                // a new or running task is cancelled.
                if (task.state.get() > 1) {
                    return;
                }
                task.state.set(4);
            }
            // runner is null until runTask starts, so a task that never started is not
            // interrupted.
            if (task.runner != null) {
                task.runner.interrupt();
            }
            BackgroundTask.getExecutor().execute(new CallbackRunnable(0, task));
        }
    }

    public static void executeByIo(BackgroundTask task) {
        Executor executor = getIoExecutor();
        ConcurrentHashMap concurrentHashMap = runningTasks;
        synchronized (concurrentHashMap) {
            // A task still present in runningTasks is refused with a log, so a second submission
            // before it unregisters does nothing.
            if (concurrentHashMap.get(task) != null) {
                Log.e("ThreadUtils", "Task can only be executed once.");
                return;
            }
            concurrentHashMap.put(task, executor);
        }
        executor.execute(task);
    }

    public static ExecutorService getIoExecutor() {
        HashMap hashMap = executorMap;
        synchronized (hashMap) {
            // Two-level lookup with outer key -4 and inner key 5. A missing level is created and
            // filled under the same lock, so concurrent callers share one pool.
            Map map = (Map) hashMap.get(-4);
            if (map == null) {
                ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
                ExecutorService executor = ThreadPool.createIoPool();
                concurrentHashMap.put(5, executor);
                hashMap.put(-4, concurrentHashMap);
                return executor;
            }
            ExecutorService executor2 = (ExecutorService) map.get(5);
            if (executor2 == null) {
                executor2 = ThreadPool.createIoPool();
                map.put(5, executor2);
            }
            return executor2;
        }
    }

    static {
        new Timer();
    }
}
