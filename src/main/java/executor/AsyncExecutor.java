/*
 * A thread pool whose execute turns a rejection into a new RejectedExecutionException that names
 * the classes crowding the queue. Pool sizes come from the processor count, and every instance
 * shares one static 128-slot work queue and one thread factory. When a task is refused, the
 * override counts the queued runnables by class, resolving AsyncTask internals to the owning task
 * class. It then rethrows with the original rejection as the cause.
 */
package executor;

import android.os.AsyncTask;

import helper.TaskHelper;

import thread.NamedThreadFactory;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AsyncExecutor extends ThreadPoolExecutor {
    public static final int CORE_POOL_SIZE;
    public static final int MAXIMUM_POOL_SIZE;
    public static final NamedThreadFactory THREAD_FACTORY;
    public static final ArrayBlockingQueue WORK_QUEUE;

    static {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // Core size is processors minus one, held between 2 and 4: 8 processors give 4, and 2
        // processors give 1, raised to 2. Maximum is twice the processors plus one, so 8
        // processors give 17.
        CORE_POOL_SIZE = Math.max(2, Math.min(availableProcessors - 1, 4));
        MAXIMUM_POOL_SIZE = (availableProcessors * 2) + 1;
        THREAD_FACTORY = new NamedThreadFactory();
        WORK_QUEUE = new ArrayBlockingQueue(128);
    }

    public AsyncExecutor() {
        super(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, 30, TimeUnit.SECONDS, WORK_QUEUE, THREAD_FACTORY);
        // Idle core threads also end after the 30-second keep-alive, so an unused pool can shrink
        // to zero threads.
        allowCoreThreadTimeOut(true);
    }

    @Override // java.util.concurrent.ThreadPoolExecutor, java.util.concurrent.AbstractExecutorService, java.util.concurrent.Executor
    public final void execute(Runnable command) {
        try {
            super.execute(command);
        } catch (RejectedExecutionException e) {
            // Count queued tasks per class to report which classes fill the queue
            HashMap hashMap = new HashMap();
            for (Runnable runnable : (Runnable[]) getQueue().toArray(new Runnable[0])) {
                Class<?> runnableClass = runnable.getClass();
                try {
                    if (runnableClass == ExecutorTask.class) {
                        TaskHelper.checkTask(runnable);
                        throw null;
                    } else {
                        // For a runnable declared inside AsyncTask, the enclosing AsyncTask
                        // instance is read by reflection so that its concrete subclass is counted.
                        // If that field is missing or inaccessible, the runnable's own class is
                        // counted instead.
                        if (runnableClass.getEnclosingClass() == AsyncTask.class) {
                            Field declaredField = runnableClass.getDeclaredField("this$0");
                            declaredField.setAccessible(true);
                            runnableClass = declaredField.get(runnable).getClass();
                        }
                    }
                } catch (IllegalAccessException | NoSuchFieldException ignored) {
                }
                String name = runnableClass.getName();
                hashMap.put(name, (hashMap.containsKey(name) ? ((Integer) hashMap.get(name)).intValue() : 0) + 1);
            }
            StringBuilder append = new StringBuilder("Prominent classes in AsyncTask: ");
            StringBuilder sb = new StringBuilder();
            for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                // Only classes with more than 32 queued entries, a quarter of the 128 slots, are
                // named; when none qualify, the message says so.
                if (((Integer) entry.getValue()).intValue() > 32) {
                    sb.append((String) entry.getKey());
                    sb.append(' ');
                }
            }
            if (sb.length() == 0) {
                sb.append("NO CLASSES FOUND");
            }
            String sb2 = append.append(sb.toString()).toString();
            throw new RejectedExecutionException(sb2, e);
        }
    }
}
