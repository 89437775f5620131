package app.holder;

/**
 * The eye-protect picker's pending row: the screen's callback, the period being edited and its
 * position in the list.
 */
public final class HolderWrapper {
    public final Object callback;
    public final Object data;
    public final int index;

    public HolderWrapper(Object callback, Object data, int index) {
        this.callback = callback;
        this.data = data;
        this.index = index;
    }
}
