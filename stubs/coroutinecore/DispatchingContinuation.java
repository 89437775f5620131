// Stand-in for kotlinx-coroutines' internal DispatchedContinuation, known only by its type.
package coroutinecore;

public abstract class DispatchingContinuation {
}
