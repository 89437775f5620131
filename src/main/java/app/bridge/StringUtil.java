package app.bridge;

/**
 * String helper: concat joins two strings in order.
 */
public final class StringUtil {
    private StringUtil() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
