package functional;

/**
 * A function without arguments (Kotlin Function0).
 */
public interface NullaryFunction extends kotlin.jvm.functions.Function0<Object> {
    @Override
    Object invoke();
}
