package lambdas;

/**
 * Base of the app's function objects: kotlin.jvm.internal.Lambda with its arity.
 */
public abstract class LambdaBase extends kotlin.jvm.internal.Lambda<Object> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
