// Stand-in for the child-handle coroutine context element (kotlinx-coroutines internals).
package coroutines;

import coroutinecontext.ContextElement;

public interface ChildHandleElement extends ContextElement {
}
