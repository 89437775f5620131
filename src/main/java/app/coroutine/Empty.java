package app.coroutine;

/**
 * A job state with no handlers, active or not.
 */
public final class Empty {
    public final boolean isActive;

    public Empty(boolean isActive) {
        this.isActive = isActive;
    }

    @Override
    public String toString() {
        return "Empty{" + (isActive ? "Active" : "New") + "}";
    }
}
