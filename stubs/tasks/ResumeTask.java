// Stand-in for kotlinx-coroutines' task that resumes a continuation with an exception.
package tasks;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class ResumeTask implements Runnable {
    public final Continuation continuation;
    public final Throwable exception;
    public final int kind;

    public ResumeTask(Continuation continuation, Throwable exception, int kind) {
        this.continuation = continuation;
        this.exception = exception;
        this.kind = kind;
    }

    @Override
    public void run() {
        continuation.resumeWith(ResultKt.createFailure(exception));
    }
}
