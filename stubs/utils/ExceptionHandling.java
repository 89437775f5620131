package utils;

import work.ForegroundUpdater;

// Stand-in for WorkManager's WorkForegroundUpdater: the task executor it posts updates on.
public class ExceptionHandling implements ForegroundUpdater {
    public TaskExecutor taskExecutor;

    public ExceptionHandling(TaskExecutor taskExecutor) {
        this.taskExecutor = taskExecutor;
    }

    /** WorkManager's task executor: runs posted work on its task thread. */
    public interface TaskExecutor {
        void post(Runnable task);
    }
}
