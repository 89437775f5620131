package j;

/** Shared step of the generated hashCode methods: (hash + value) * factor. */
public final class TaskHelper {
    public static int e(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static StringBuilder join(String first, String second) {
        return app.strings.TaskHelper.newBuilder(first, second);
    }
}
