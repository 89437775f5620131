package worker;

import common.WorkEntry;

import concurrent.ListenableResult;

import futures.PendingResult;

import java.util.UUID;

import work.WorkResult;

// Stand-in for WorkManager's WorkerWrapper: spec, worker, result future and outcome.
public class SettingsFragment {
    public static final String TAG = "WorkerWrapper";
    public WorkEntry spec;
    public Worker worker;
    public final PendingResult resultFuture = new PendingResult();
    public WorkResult result;
    public boolean finished;

    /** The worker being run: its parameters and its start. */
    public abstract static class Worker {
        public Params params = new Params();

        public abstract ListenableResult start();
    }

    public static class Params {
        public UUID id = UUID.randomUUID();
    }

    public void finish() {
        this.finished = true;
    }
}
