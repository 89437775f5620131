// Stand-in for WorkManager's StartStopToken: the work generation it starts.
package processing;

import app.work.WorkGenerationalId;

public class WorkToken {
    public final WorkGenerationalId id;

    public WorkToken(WorkGenerationalId id) {
        this.id = id;
    }
}
