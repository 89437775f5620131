// Stand-in for WorkManager's WorkConstraintsTracker: no constraint tracker here reports an unmet constraint.
package constraints;

import monitoring.ConstraintTrackers;
import workspec.WorkSpecRecord;

public class ConstraintsTracker {
    public final ConstraintTrackers trackers;

    public ConstraintsTracker(ConstraintTrackers trackers) {
        this.trackers = trackers;
    }

    public boolean areAllConstraintsMet(WorkSpecRecord workSpec) {
        return true;
    }
}
