// Stand-in for the dispatcher coroutine context element (kotlinx-coroutines internals).
package coroutines;

import coroutinecontext.ContextElement;

public interface DispatcherElement extends ContextElement {
}
