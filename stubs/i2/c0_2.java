// Stand-in for the coroutine library's context folds: g tells whether any element is copyable, f copies each copyable element for a child.
package i2;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CopyableThreadContextElement;

public final class c0_2 {
    public static final Function2<Object, Object, Object> g = new Function2<Object, Object, Object>() {
        @Override
        public Object invoke(Object result, Object element) {
            return (Boolean) result || element instanceof CopyableThreadContextElement;
        }
    };

    public static final Function2<Object, Object, Object> f = new Function2<Object, Object, Object>() {
        @Override
        public Object invoke(Object result, Object element) {
            if (element instanceof CopyableThreadContextElement) {
                return ((CoroutineContext) result).plus(((CopyableThreadContextElement) element).copyForChild());
            }
            return ((CoroutineContext) result).plus((CoroutineContext.Element) element);
        }
    };
}
