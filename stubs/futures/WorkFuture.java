// Stand-in for WorkManager's ListenableFuture of a work result.
package futures;

import java.util.concurrent.Executor;

public interface WorkFuture {
    void addListener(Runnable listener, Executor executor);
}
