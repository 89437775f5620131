// Stand-in for the coroutine library's fold that merges a parent's copyable elements with the child's own (kind 2).
package t8;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CopyableThreadContextElement;

public final class i_2 implements Function2<Object, Object, Object> {
    public final Ref.ObjectRef leftover;
    public final int kind;
    public final boolean isNewCoroutine;

    public i_2(Ref.ObjectRef leftover, int kind, boolean isNewCoroutine) {
        this.leftover = leftover;
        this.kind = kind;
        this.isNewCoroutine = isNewCoroutine;
    }

    /**
     * kind is never read here: every call runs the kind 2 merge, whatever kind it was built with.
     */
    @Override
    public Object invoke(Object result, Object element) {
        CoroutineContext context = (CoroutineContext) result;
        CoroutineContext.Element e = (CoroutineContext.Element) element;
        if (!(e instanceof CopyableThreadContextElement)) {
            return context.plus(e);
        }
        CoroutineContext rest = (CoroutineContext) this.leftover.element;
        CoroutineContext.Element other = rest.get(e.getKey());
        if (other == null) {
            return context.plus(this.isNewCoroutine ? ((CopyableThreadContextElement) e).copyForChild() : e);
        }
        this.leftover.element = rest.minusKey(e.getKey());
        return context.plus(((CopyableThreadContextElement) e).mergeForChild(other));
    }
}
