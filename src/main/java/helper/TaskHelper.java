package helper;

import executor.ExecutorTask;

/** Shared steps: joining three strings, and the cast of a queued pool task. */
public final class TaskHelper {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static ExecutorTask checkTask(Runnable task) {
        return (ExecutorTask) task;
    }
}
