package concurrent;

import java.util.concurrent.ExecutionException;

// Stand-in for Guava's ListenableFuture as WorkManager uses it.
public interface ListenableResult {
    Object get() throws InterruptedException, ExecutionException;
}
