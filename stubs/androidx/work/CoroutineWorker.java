// Stand-in for work-runtime-ktx's CoroutineWorker internals (its job e and result future f) that androidx.activity.d_2 kind 9 touches.
package androidx.work;

import coroutines.CancellableJob;
import futures.SettableWorkFuture;

public abstract class CoroutineWorker {
    public CancellableJob e;
    public final SettableWorkFuture f = new SettableWorkFuture();
}
