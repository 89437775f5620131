// Stand-in for WorkManager's SettableFuture: set once, then runs its listeners.
package futures;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class SettableWorkFuture implements WorkFuture {
    public volatile Object value;
    private final ArrayList<Object[]> listeners = new ArrayList<>();

    public boolean set(Object result) {
        ArrayList<Object[]> toRun;
        synchronized (this) {
            // set(null) leaves value null, so a later set succeeds again; the library records null
            // and completes once.
            if (value != null) {
                return false;
            }
            value = result;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Object[] entry : toRun) {
            ((Executor) entry[1]).execute((Runnable) entry[0]);
        }
        return true;
    }

    public boolean cancel() {
        return set(new CancelledMarker());
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (value == null) {
                listeners.add(new Object[]{listener, executor});
                return;
            }
        }
        executor.execute(listener);
    }
}
