/*
 * Runs a subclass's doInBackground once and hands its result or failure to the shared delivery
 * executor, tracking progress in an atomic state: 0 new, 1 running, 2 failed, 3 succeeded, 4
 * cancel requested, 5 cancelled after interruption.
 */
package app.threads;

import android.support.v4.media.MultiTaskRunnable;

import java.util.concurrent.atomic.AtomicInteger;

import app.executors.DeliveryExecutor;

public abstract class BackgroundTask implements Runnable {
    public final AtomicInteger state = new AtomicInteger(0);
    public volatile Thread runner;

    public abstract Object doInBackground();

    public abstract void onSuccess(Object obj);

    public final void unregister() {
        ThreadUtils.runningTasks.remove(this);
    }

    public final void runTask() {
        // Only the first call moves 0 to 1; a repeated run, or one after cancel has set 4, returns
        // without work.
        if (!this.state.compareAndSet(0, 1)) {
            return;
        }
        this.runner = Thread.currentThread();
        try {
            // declares the interruption that the handler below catches
            if (false) {
                throw (InterruptedException) null;
            }
            Object res = doInBackground();
            // If cancel moved the state to 4 meanwhile, the result is dropped and never delivered.
            if (!this.state.compareAndSet(1, 3)) {
                return;
            }
            // ResultRunnable type 1 calls onSuccess and then unregisters the task.
            getExecutor().execute(new ResultRunnable(this, res, 1));
        } catch (InterruptedException e) {
            this.state.compareAndSet(4, 5);
        } catch (Throwable th) {
            if (!this.state.compareAndSet(1, 2)) {
                return;
            }
            getExecutor().execute(new MultiTaskRunnable(this, 28, th));
        }
    }

    @Override
    public final void run() {
        runTask();
    }

    public static DeliveryExecutor getExecutor() {
        // Creates the shared executor on first use and keeps it in ThreadUtils.
        if (ThreadUtils.defaultExecutor == null) {
            ThreadUtils.defaultExecutor = new DeliveryExecutor(3);
        }
        return ThreadUtils.defaultExecutor;
    }
}
