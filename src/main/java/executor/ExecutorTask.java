package executor;

/** A task queued on the async pool: runs the work it wraps. */
public final class ExecutorTask implements Runnable {
    public final Runnable task;

    public ExecutorTask(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.run();
    }
}
