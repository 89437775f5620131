package scheduling;

import common.WorkEntry;

// Stand-in for WorkManager's DelayedWorkTracker: the scheduler it hands due work to.
public class DelayedScheduler {
    public static final String TAG = "DelayedWorkTracker";
    public Scheduler scheduler;

    public interface Scheduler {
        void schedule(WorkEntry entry);
    }
}
