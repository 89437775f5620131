/*
 * Delivers a finished BackgroundTask's result: type 0 only calls onSuccess, while any other type
 * calls onSuccess and then removes the task from ThreadUtils.runningTasks. BackgroundTask posts it
 * with type 1.
 */
package app.threads;

public final class ResultRunnable implements Runnable {
    public final int type;
    public final BackgroundTask task;
    public final Object result;

    public ResultRunnable(BackgroundTask task, Object data, int type) {
        this.type = type;
        this.task = task;
        this.result = data;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object successData = this.result;
        BackgroundTask task = this.task;
        switch (type) {
            case 0:
                task.onSuccess(successData);
                return;
            default:
                task.onSuccess(successData);
                task.unregister();
                return;
        }
    }
}
