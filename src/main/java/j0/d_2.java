package j0;

import android.view.View;
import android.widget.OverScroller;

import util.DragCallbackBase;

/**
 * The swipe behavior's drag helper: settles the captured view at a target position with a
 * scroller, one step per animation frame.
 */
public final class d_2 {
    public final DragCallbackBase callback;
    public final OverScroller scroller;
    public View capturedView;

    public d_2(View parent, DragCallbackBase callback) {
        this.callback = callback;
        this.scroller = new OverScroller(parent.getContext());
    }

    /** Starts settling the captured view at (finalLeft, finalTop); true while it has to move. */
    public boolean q(int finalLeft, int finalTop) {
        if (this.capturedView == null) {
            return false;
        }
        int startLeft = this.capturedView.getLeft();
        int startTop = this.capturedView.getTop();
        int dx = finalLeft - startLeft;
        int dy = finalTop - startTop;
        if (dx == 0 && dy == 0) {
            this.scroller.abortAnimation();
            this.callback.onViewDragStateChanged(0);
            return false;
        }
        this.scroller.startScroll(startLeft, startTop, dx, dy, 256);
        this.callback.onViewDragStateChanged(2);
        return true;
    }

    /** Moves the view one step; false once the settle has ended. */
    public boolean g() {
        if (this.capturedView == null) {
            return false;
        }
        boolean keepGoing = this.scroller.computeScrollOffset();
        int x = this.scroller.getCurrX();
        int y = this.scroller.getCurrY();
        int dx = x - this.capturedView.getLeft();
        int dy = y - this.capturedView.getTop();
        if (dx != 0) {
            this.capturedView.offsetLeftAndRight(dx);
        }
        if (dy != 0) {
            this.capturedView.offsetTopAndBottom(dy);
        }
        if (dx != 0 || dy != 0) {
            this.callback.onViewPositionChanged(this.capturedView, x, y);
        }
        if (!keepGoing) {
            this.callback.onViewDragStateChanged(0);
        }
        return keepGoing;
    }
}
