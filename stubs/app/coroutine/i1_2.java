// Stand-in access to the coroutine library's UndispatchedMarker key, whose class is package-private: a is that very key object.
package app.coroutine;

import kotlin.coroutines.CoroutineContext;

public final class i1_2 {
    public static final CoroutineContext.Key a;

    static {
        try {
            java.lang.reflect.Field field = Class.forName("kotlinx.coroutines.UndispatchedMarker").getDeclaredField("INSTANCE");
            field.setAccessible(true);
            a = (CoroutineContext.Key) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
