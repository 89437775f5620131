package threading;

// Stand-in for Glide's executor thread factory: strict-mode flag and uncaught-error handler.
public class GuardedThreadFactory {
    public boolean strictNetwork;
    public ErrorHandler errorHandler;

    public interface ErrorHandler {
        void handleError(Throwable th);
    }
}
