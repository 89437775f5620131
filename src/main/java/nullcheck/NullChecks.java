/*
 * Static forwards to Kotlin's null checks. Each throws NullPointerException when the value is
 * null; the first two add a message naming the parameter or expression.
 */
package nullcheck;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's parameter and value null checks (kotlin.jvm.internal.Intrinsics).
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
