package utils;

import java.util.concurrent.Executor;

import work.ForegroundUpdater;

// Stand-in for WorkManager's WorkForegroundUpdater: the executor it posts updates on.
public class ExceptionHandling implements ForegroundUpdater {
    public Executor taskExecutor;

    public ExceptionHandling(Executor taskExecutor) {
        this.taskExecutor = taskExecutor;
    }

    public void post(Runnable task) {
        this.taskExecutor.execute(task);
    }
}
