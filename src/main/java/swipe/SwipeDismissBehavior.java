package swipe;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import j0.d_2;

/**
 * Swipe-to-dismiss behavior state read by SwipeDragCallback and DeferredTask: the drag helper (a_5),
 * the disallow-intercept flag (c), the swipe direction mode (d: 0 end side, 1 start side, 2 any),
 * the dismiss threshold (e) and the alpha fade range (f_5 to g), as fractions of the view width.
 */
public class SwipeDismissBehavior extends CoordinatorLayout.Behavior<View> {
    public d_2 a_5;
    public boolean c;
    public int d = 2;
    public float e = 0.5f;
    public float f_5 = 0.0f;
    public float g = 0.5f;

    /** Whether the view may be swiped away. */
    public boolean r(View view) {
        return true;
    }
}
