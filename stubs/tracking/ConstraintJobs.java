package tracking;

import common.WorkEntry;

import coroutine.ReportDataHandler;

// Stand-in for WorkManager's WorkConstraintsTracker.listen: returns the tracking job.
public class ConstraintJobs {
    public static ReportDataHandler listen(Object tracker, WorkEntry entry, Object dispatcher, Object listener) {
        return new ReportDataHandler();
    }
}
