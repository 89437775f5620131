// Stand-in for a cancellable task handle.
package task;

public interface TaskHandle {
    void cancel();
}
