package app.event;

/**
 * Listener with the single callback d() that CallbackDispatcher answers (it does nothing there).
 */
public interface EventListener {
    void d();
}
