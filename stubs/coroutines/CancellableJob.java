// Stand-in for a kotlinx-coroutines Job that can be cancelled.
package coroutines;

import java.util.concurrent.CancellationException;

public interface CancellableJob {
    void cancel(CancellationException cause);
}
