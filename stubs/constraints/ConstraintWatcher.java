// Stand-in for WorkManager's constraint listening: starts a job that watches the spec's constraints.
package constraints;

import coroutines.RunningJob;
import coroutines.TaskDispatcher;
import workspec.WorkSpecRecord;

public final class ConstraintWatcher {
    private ConstraintWatcher() {
    }

    public static RunningJob listen(ConstraintsTracker tracker, WorkSpecRecord spec, TaskDispatcher dispatcher, Object listener) {
        return new RunningJob();
    }
}
