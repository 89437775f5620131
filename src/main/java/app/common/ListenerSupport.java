package app.common;

/**
 * Calls a pending connection listener.
 */
public final class ListenerSupport {
    public static void invoke(Object listener) {
        ((Runnable) listener).run();
    }
}
