// Stand-in for WorkManager's ConstraintTrackingWorker log tag.
package tracking;

public final class ConstraintTrackingTag {
    public static final String TAG = "WM-ConstraintTrkngWrkr";

    private ConstraintTrackingTag() {
    }
}
