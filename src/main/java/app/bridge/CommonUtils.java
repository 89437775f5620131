package app.bridge;

import com.google.gson.JsonIOException;

/**
 * Shared steps of the merged holders: newBuilder starts a builder with a string, requireValue
 * always throws, with the held message, the error of a type gson cannot construct.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static StringBuilder newBuilder(String first) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        return builder;
    }

    public static void requireValue(Object message) {
        throw new JsonIOException((String) message);
    }
}
