// Stand-in for WorkManager's WorkSpecDao (lookup by id).
package workspec;

import java.util.HashMap;

public class WorkSpecStore {
    public final HashMap<String, WorkSpecRecord> specs = new HashMap<>();

    public WorkSpecRecord getWorkSpec(String id) {
        return specs.get(id);
    }
}
