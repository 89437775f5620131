package foreground;

import java.util.HashMap;
import java.util.Map;

import worker.WorkProcessor;

// Stand-in for WorkManager's SystemForegroundDispatcher: tracked specs and their tracking jobs.
public class ConstraintDispatcher {
    public final Object lock = new Object();
    public Manager workManager = new Manager();
    public final Map trackedSpecs = new HashMap();
    public final Map trackingJobs = new HashMap();
    public Object constraintsTracker;
    public TaskExecutor taskExecutor = new TaskExecutor();

    public static class Manager {
        public WorkProcessor processor = new WorkProcessor();
    }

    public static class TaskExecutor {
        public Object dispatcher;
    }
}
