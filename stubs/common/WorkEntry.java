// Stand-in for WorkManager's WorkSpec: id, generation, worker label and constraints.
package common;

import workspec.WorkSpecRecord;

public class WorkEntry extends WorkSpecRecord {
    public int generation;
    public String label;
    public Object constraints;

    public boolean isConstrained() {
        return this.constraints != null;
    }
}
