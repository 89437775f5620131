package app.bridge;

/** Shared string-building step of the generated toString methods. */
public final class a_2 {
    public static String m(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
