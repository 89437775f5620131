// Stand-in for WorkManager's Processor start: registers a wrapper for the token's work unless it already runs.
package processing;

import worker.SettingsFragment;
import worker.WorkProcessor;

public class Processor extends WorkProcessor {
    public boolean startWork(WorkToken token, Object runtimeExtras) {
        synchronized (this.lock) {
            String workId = token.id.workSpecId;
            if (this.running.containsKey(workId)) {
                return false;
            }
            this.running.put(workId, new SettingsFragment());
            return true;
        }
    }
}
