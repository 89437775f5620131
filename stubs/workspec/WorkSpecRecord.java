// Stand-in for WorkManager's WorkSpec row.
package workspec;

public class WorkSpecRecord {
    public String id;
}
