package futures;

import concurrent.ListenableResult;

import java.util.concurrent.ExecutionException;

// Stand-in for WorkManager's SettableFuture: set once, get blocks until then.
public class PendingResult implements ListenableResult {
    public Object state;
    private boolean done;
    private Throwable failure;

    public synchronized void set(Object value) {
        if (!this.done) {
            this.done = true;
            this.state = value;
            notifyAll();
        }
    }

    public synchronized void fail(Throwable th) {
        if (!this.done) {
            this.done = true;
            this.failure = th;
            this.state = th;
            notifyAll();
        }
    }

    /**
     * completeWith waits on the other result's get(), unlike WorkManager's setFuture, which adds a
     * listener and returns at once.
     */
    public void completeWith(ListenableResult other) {
        try {
            set(other.get());
        } catch (ExecutionException e) {
            fail(e.getCause());
        } catch (Throwable th) {
            fail(th);
        }
    }

    @Override
    public synchronized Object get() throws InterruptedException, ExecutionException {
        while (!this.done) {
            wait();
        }
        if (this.failure != null) {
            throw new ExecutionException(this.failure);
        }
        return this.state;
    }
}
