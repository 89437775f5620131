/*
 * This lacks WorkManager's execute, which queues tasks and chains the next.
 */
package utils;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

// Stand-in for WorkManager's SerialExecutor: runs queued tasks one after another.
public class SerialRunner {
    public final Object lock = new Object();
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public final Executor executor;
    public Runnable active;

    public SerialRunner(Executor executor) {
        this.executor = executor;
    }

    public void scheduleNext() {
        this.active = this.tasks.poll();
        if (this.active != null) {
            this.executor.execute(this.active);
        }
    }
}
