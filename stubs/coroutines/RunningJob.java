// Stand-in for the kotlinx-coroutines Job that watches WorkManager constraints.
package coroutines;

import java.util.concurrent.CancellationException;

public class RunningJob implements CancellableJob {
    public volatile boolean cancelled;

    @Override
    public void cancel(CancellationException cause) {
        cancelled = true;
    }
}
