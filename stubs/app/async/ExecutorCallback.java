// Stand-in for the HTTP client's executor-delivering call: the call whose callbacks are run on the executor.
package app.async;

import java.util.concurrent.Executor;

public final class ExecutorCallback implements AsyncCallback {
    public final Executor executor;
    public final AsyncCallback delegate;

    public ExecutorCallback(Executor executor, AsyncCallback delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }
}
