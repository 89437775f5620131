// Stand-in for a coroutine context element (kotlinx-coroutines internals that androidx.activity.e0_2 tests).
package coroutinecontext;

public interface ContextElement {
}
