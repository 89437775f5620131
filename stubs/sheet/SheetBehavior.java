// Stand-in for material BottomSheetBehavior's inset state as the shrunk code names it.
package sheet;

public class SheetBehavior {
    /** Inset top, system bottom inset, gesture bottom inset. */
    public int w;
    public int v;
    public int m;
    /** Which sides take padding (o bottom, p left, q right) or margins (s left, t right, u top) from the insets. */
    public boolean o;
    public boolean p;
    public boolean q;
    public boolean s;
    public boolean t;
    public boolean u;
    public int peekHeight;

    /** Recomputes the peek height from the insets now held. */
    public void I() {
        this.peekHeight = Math.max(this.v, this.m);
    }
}
