package functions;

/**
 * Marker for the app's function types: a Kotlin function (kotlin.Function).
 */
public interface FunctionBase extends kotlin.Function<Object> {
}
