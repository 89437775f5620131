/*
 * A drag callback for horizontal swipe-to-dismiss: it captures a view for one pointer, keeps it on
 * its row and inside the allowed direction, and fades it with distance. On release it either
 * slides the view one width off to a side or returns it to its start. Capture sets activePointerId
 * and originalLeft, which the clamp, fade and release steps read. Release resets the pointer to -1
 * and, if the helper starts settling, posts a mode-0 DeferredTask to keep the view animating.
 */
package swipe;

import android.view.View;
import android.view.ViewParent;

import util.DragCallbackBase;

public final class SwipeDragCallback extends DragCallbackBase {
    public int activePointerId;
    public final SwipeDismissBehavior behavior;
    public int originalLeft;

    public SwipeDragCallback(SwipeDismissBehavior behavior) {
        this.activePointerId = -1;
        this.behavior = behavior;
    }

    @Override // util.DragCallbackBase
    public boolean tryCaptureView(View view, int pointerId) {
        // -1 means no pointer holds a view, so any pointer may capture; otherwise only the pointer
        // already dragging may capture again. behavior.r has the final say in either case.
        if (!(this.activePointerId == -1 || this.activePointerId == pointerId)) {
            return false;
        }
        return this.behavior.r(view);
    }

    @Override // util.DragCallbackBase
    public void onViewCaptured(View capturedChild, int activePointerId) {
        this.activePointerId = activePointerId;
        this.originalLeft = capturedChild.getLeft();
        ViewParent parent = capturedChild.getParent();
        if (parent != null) {
            // behavior.c is true only while the disallow-intercept request is being made.
            this.behavior.c = true;
            parent.requestDisallowInterceptTouchEvent(true);
            this.behavior.c = false;
        }
    }

    @Override // util.DragCallbackBase
    public void onViewDragStateChanged(int state) {
        this.behavior.getClass();
    }

    @Override // util.DragCallbackBase
    public void onViewPositionChanged(View child, int left, int top) {
        float startAlphaSwipeDistance = ((float) child.getWidth()) * this.behavior.f_5;
        float endAlphaSwipeDistance = ((float) child.getWidth()) * this.behavior.g;
        float distance = (float) Math.abs(left - this.originalLeft);
        if (distance <= startAlphaSwipeDistance) {
            child.setAlpha(1.0f);
        } else if (distance >= endAlphaSwipeDistance) {
            child.setAlpha(0.0f);
        } else {
            // Example: width 400 with f_5 0.1 and g 0.6 gives thresholds of 40 and 240, so a 140
            // px drag gives alpha 1 - 100/200 = 0.5.
            child.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((distance - startAlphaSwipeDistance) / (endAlphaSwipeDistance - startAlphaSwipeDistance))), 1.0f));
        }
    }

    @Override // util.DragCallbackBase
    public void onViewReleased(View child, float xvel, float yvel) {
        int targetLeft;
        boolean dismiss;
        this.activePointerId = -1;
        int childWidth = child.getWidth();
        SwipeDismissBehavior behavior2 = this.behavior;
        boolean dismiss2 = true;
        // A nonzero fling decides through behavior.d: 2 dismisses any fling, 0 only a fling toward
        // the end side (right in LTR, left in RTL), 1 only toward the start side, and other values
        // never. With no velocity, the drag must reach width times behavior.e, for example 200 px
        // for width 400 and e 0.5.
        if (xvel != 0.0f) {
            boolean isRtl = child.getLayoutDirection() == 1;
            int i = behavior2.d;
            if (i == 2) {
                dismiss = true;
            } else if (i == 0) {
                if (isRtl) {
                    dismiss = xvel < 0.0f;
                } else {
                    dismiss = xvel > 0.0f;
                }
            } else if (i != 1) {
                dismiss = false;
            } else if (isRtl) {
                dismiss = xvel > 0.0f;
            } else {
                dismiss = xvel < 0.0f;
            }
        } else if (Math.abs(child.getLeft() - this.originalLeft) >= Math.round(((float) child.getWidth()) * this.behavior.e)) {
            dismiss = true;
        } else {
            dismiss = false;
        }
        if (dismiss) {
            // A leftward fling, or a view resting left of its start, exits one width to the left;
            // anything else exits to the right.
            if (xvel < 0.0f || child.getLeft() < this.originalLeft) {
                targetLeft = this.originalLeft - childWidth;
            } else {
                targetLeft = this.originalLeft + childWidth;
            }
        } else {
            int targetLeft2 = this.originalLeft;
            targetLeft = targetLeft2;
            dismiss2 = false;
        }
        // The DeferredTask is posted only when a_5.q returns true for the target position.
        if (this.behavior.a_5.q(targetLeft, child.getTop())) {
            child.postOnAnimation(new DeferredTask(behavior2, child, dismiss2, 0));
        }
    }

    @Override // util.DragCallbackBase
    public int getViewHorizontalDragRange(View child) {
        return child.getWidth();
    }

    @Override // util.DragCallbackBase
    public int clampViewPositionHorizontal(View child, int left) {
        int min;
        int max;
        boolean isRtl = child.getLayoutDirection() == 1;
        int i = this.behavior.d;
        // Allowed span by behavior.d: 0 permits originalLeft to originalLeft + width in LTR and
        // the mirror range in RTL, 1 permits the opposite side, and any other value permits both
        // sides. Example: originalLeft 0, width 300, mode 0 in LTR clamps left -50 to 0.
        if (i != 0) {
            if (i != 1) {
                min = this.originalLeft - child.getWidth();
                max = this.originalLeft + child.getWidth();
            } else if (isRtl) {
                min = this.originalLeft;
                max = min + child.getWidth();
            } else {
                min = this.originalLeft - child.getWidth();
                max = this.originalLeft;
            }
        } else if (isRtl) {
            min = this.originalLeft - child.getWidth();
            max = this.originalLeft;
        } else {
            min = this.originalLeft;
            max = min + child.getWidth();
        }
        return Math.min(Math.max(min, left), max);
    }

    @Override // util.DragCallbackBase
    public int clampViewPositionVertical(View child, int top) {
        // Returning the current top keeps the view from moving vertically.
        return child.getTop();
    }
}
