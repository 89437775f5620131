/*
 * Thread pool that counts submitted, unfinished tasks in activeCount and gives its k_2 queue a
 * reference back to itself.
 */
package app.threads;

import android.util.Log;

import com.blankj.utilcode.util.k_2;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadPool extends ThreadPoolExecutor {
    public final AtomicInteger activeCount = new AtomicInteger();
    public final k_2 queue;

    public static ThreadPool createIoPool() {
        // Core and maximum size are both twice the CPU count plus one, for example 9 threads on a
        // 4-core device.
        int n = (ThreadUtils.cpuCount * 2) + 1;
        return new ThreadPool(n, n, 30, TimeUnit.SECONDS, new k_2(1), new NamedThreadFactory("io"));
    }

    public ThreadPool(int corePoolSize, int maxPoolSize, long keepAliveTime, TimeUnit unit, k_2 taskQueue, NamedThreadFactory threadFactory) {
        super(corePoolSize, maxPoolSize, keepAliveTime, unit, taskQueue, threadFactory);
        // The queue gets this pool reference in the constructor, before any task can be submitted.
        taskQueue.c = this;
        queue = taskQueue;
    }

    @Override
    public void afterExecute(Runnable r, Throwable t) {
        activeCount.decrementAndGet();
        super.afterExecute(r, t);
    }

    @Override
    public void execute(Runnable command) {
        // After shutdown, commands are dropped without being counted.
        if (isShutdown()) {
            return;
        }
        // The count rises before submission and falls in afterExecute when the task ends. On
        // rejection the command goes to queue.a and the count stays raised; any other failure
        // undoes the increment.
        activeCount.incrementAndGet();
        try {
            super.execute(command);
        } catch (RejectedExecutionException e) {
            Log.e("ThreadUtils", "This will not happen!");
            queue.a(command);
        } catch (Throwable t) {
            activeCount.decrementAndGet();
        }
    }
}
