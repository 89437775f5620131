// Stand-in for material SideSheetBehavior's shrunk members (drag helper i, state h, setStateInternal s) used by androidx.activity.d_2 kind 14.
package settling;

import dragging.DragHelper;

public class SideSheetBehavior {
    public DragHelper i;
    public int h;

    public void s(int state) {
        this.h = state;
    }
}
