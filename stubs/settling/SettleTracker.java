// Stand-in for material SideSheetBehavior's StateSettlingTracker.
package settling;

public class SettleTracker {
    public boolean posted;
    public Object behavior;
    public int targetState;

    /**
     * Only stores the target state here, unlike material's tracker, which also posts a runnable on
     * the sheet's view to keep settling and marks itself as posted.
     */
    public void settle(int targetState) {
        this.targetState = targetState;
    }
}
