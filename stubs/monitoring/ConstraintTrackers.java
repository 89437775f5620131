// Stand-in for WorkManager's constraint trackers.
package monitoring;

public class ConstraintTrackers {
}
