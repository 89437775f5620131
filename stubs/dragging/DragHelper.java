// Stand-in for ViewDragHelper as the side sheet's settle task uses it.
package dragging;

public class DragHelper {
    public boolean settling;

    /** True while a settle animation is still moving. */
    public boolean continueSettling() {
        return settling;
    }
}
