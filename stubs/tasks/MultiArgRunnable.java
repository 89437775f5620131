package tasks;

import android.content.Context;

import futures.PendingResult;

import java.util.UUID;

import work.ForegroundDetails;

// Stand-in for WorkManager's foreground-info update task: completes its future when run.
public class MultiArgRunnable implements Runnable {
    public final Object updater;
    public final PendingResult future;
    public final UUID id;
    public final ForegroundDetails details;
    public final Context context;
    public final int kind;

    public MultiArgRunnable(Object updater, PendingResult future, UUID id, ForegroundDetails details, Context context, int kind) {
        this.updater = updater;
        this.future = future;
        this.id = id;
        this.details = details;
        this.context = context;
        this.kind = kind;
    }

    /**
     * This only completes the future, unlike WorkManager's task, which first starts the foreground
     * service.
     */
    @Override
    public void run() {
        this.future.set(null);
    }
}
