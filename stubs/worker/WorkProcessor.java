package worker;

import java.util.HashMap;
import java.util.Map;

// Stand-in for WorkManager's Processor: running wrappers by work id, under one lock.
public class WorkProcessor {
    public final Object lock = new Object();
    public final Map<String, SettingsFragment> running = new HashMap<>();

    public SettingsFragment findWorker(String workId) {
        return this.running.get(workId);
    }
}
