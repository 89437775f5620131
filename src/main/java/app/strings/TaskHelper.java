package app.strings;

/** Shared string-building step: a builder that starts with the two parts. */
public final class TaskHelper {
    public static StringBuilder newBuilder(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }
}
