/*
 * Runs the resumption of a suspended continuation as a scheduled task. run() casts the delegate to
 * a DispatchedContinuation, installs that continuation's thread context and resumes it with the
 * taken state. It then restores the old context. Subclasses supply the delegate, the taken state
 * and cancelCompletedResult, and may override how a state is split into a failure cause or a
 * success value. Any throwable raised during resumption is caught and passed through
 * handleFatalException to AppUtils.handleCoroutineException, so it does not leave run().
 */
package app.coroutine

import app.coroutine.completion.Undispatched
import app.coroutine.context.ThreadContextKt
import app.coroutine.dispatch.DispatchedContinuation
import app.coroutine.job.JobKey
import app.scheduling.CoroutineTask
import app.scheduling.TaskContexts
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation

/**
 * resumeMode can change and is read on each run. Each task is created with a zero timestamp and
 * the non-blocking task context.
 */
abstract class DispatchedTask<T>(
    @JvmField var resumeMode: Int
) : CoroutineTask(0L, TaskContexts.NON_BLOCKING) {
    /**
     * Returns the cause when the state is a failure result, otherwise null.
     */
    open fun getExceptionalResult(state: Any?): Throwable? = (state as? FailureResult)?.cause

    /**
     * Returns the state itself as the value to resume with.
     */
    open fun getSuccessfulResult(state: Any?): T = state as T

    /**
     * This must be a DispatchedContinuation when run() executes. Any other type fails the cast,
     * and that failure is reported as a fatal exception.
     */
    abstract val delegate: Continuation<T>

    /**
     * This is read once per run(). getExceptionalResult and getSuccessfulResult then decide
     * whether it becomes a failure or a value.
     */
    abstract val takenState: Any?

    abstract fun cancelCompletedResult(takenState: Any?, cause: CancellationException)

    /**
     * Resumes the wrapped continuation with the taken state inside its thread context.
     * Any exception thrown here is passed on to [handleFatalException].
     */
    final override fun run() {
        val taskContext = this.taskContext
        var fatalException: Throwable? = null
        try {
            val delegate = delegate as DispatchedContinuation<T>
            val continuation = delegate.continuation
            val countOrElement = delegate.countOrElement
            val context = continuation.context
            val oldValue = ThreadContextKt.updateThreadContext(context, countOrElement)
            // When the context has no thread elements, no undispatched completion is looked up, so
            // the finally block always restores the context.
            val undispatchedCompletion = if (oldValue !== ThreadContextKt.NO_THREAD_ELEMENTS) {
                Undispatched.updateUndispatchedCompletion(continuation, context, oldValue)
            } else {
                null
            }
            try {
                val state = takenState
                val cause = getExceptionalResult(state)
                // Only the cancellable modes (1 and 2) look at the job of the context
                val job = if (cause == null && (resumeMode == 1 || resumeMode == 2)) continuation.context[JobKey] else null
                // An inactive job takes priority over a successful state. The state goes to
                // cancelCompletedResult first, and then the continuation resumes with the job's
                // cancellation exception instead of the value.
                if (job != null && !job.isActive) {
                    val cancellation = (job as JobSupport).getCancellationException()
                    cancelCompletedResult(state, cancellation)
                    continuation.resumeWith(Result.failure(cancellation))
                } else {
                    if (cause != null) {
                        continuation.resumeWith(Result.failure(cause))
                    } else {
                        continuation.resumeWith(Result.success(getSuccessfulResult(state)))
                    }
                }
            } finally {
                // The old context is restored unless an undispatched completion exists and its
                // clearThreadContext returns false.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    ThreadContextKt.restoreThreadContext(context, oldValue)
                }
            }
        } catch (e: Throwable) {
            fatalException = e
        } finally {
            // Only checks that the task context is present
            val result = runCatching { taskContext.javaClass }
            handleFatalException(fatalException, result.exceptionOrNull())
        }
    }

    fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        // When both are null, run() finished normally and nothing is reported. When both are
        // present, the finally failure is attached as suppressed to the resume failure. The result
        // is one CoroutineException whose cause carries both.
        if (exception === null && finallyException === null) return
        if (exception !== null && finallyException !== null) {
            exception.addSuppressed(finallyException)
        }
        val cause = exception ?: finallyException
        val reason = CoroutineException("Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            cause!!)
        AppUtils.handleCoroutineException(delegate.context, reason)
    }
}
