// Stand-in for the WorkManager ListenableWorker that ConstraintTrackingWorker delegates to.
package workbase;

import futures.WorkFuture;

public abstract class DelegateWorker {
    public abstract WorkFuture startWork();
}
