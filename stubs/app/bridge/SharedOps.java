// Stand-in for the loader library's cleanup step on one stored loader entry: an entry that can be closed is closed.
package app.bridge;

public final class SharedOps {
    public static void accept(Object entry) {
        if (entry instanceof AutoCloseable) {
            try {
                ((AutoCloseable) entry).close();
            } catch (Exception ignored) {
            }
        }
    }
}
