/*
 * A StateListDrawable that also records each non-null drawable under the exact state-set array it
 * was added with, and supplies shared empty, pressed, disabled, focused and selected state sets to
 * add them under.
 */
package drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.util.HashMap;

public final class StateDrawableMap extends StateListDrawable {
    public final static int[] EMPTY_STATE_SET;
    public final static int[] PRESSED_STATE_SET;
    public final static int[] DISABLED_STATE_SET;
    public final static int[] FOCUSED_STATE_SET;
    public final static int[] SELECTED_STATE_SET;

    static {
        EMPTY_STATE_SET = new int[0];
        PRESSED_STATE_SET = new int[]{android.R.attr.state_pressed};
        // The negated attribute matches when the view is not enabled, because StateListDrawable
        // treats a negative id as a state that must be absent.
        DISABLED_STATE_SET = new int[]{-android.R.attr.state_enabled};
        FOCUSED_STATE_SET = new int[]{android.R.attr.state_focused};
        SELECTED_STATE_SET = new int[]{android.R.attr.state_selected};
    }

    /**
     * Array keys hash by identity, so a lookup must pass the same array instance given to
     * addState, such as one of the constants above.
     */
    public final HashMap stateDrawables = new HashMap<>();

    @Override
    public final void addState(int[] stateSet, Drawable drawable) {
        super.addState(stateSet, drawable);
        if (drawable != null) {
            HashMap map = stateDrawables;
            map.put(stateSet, drawable);
        }
    }
}
