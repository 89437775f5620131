/*
 * Holds the not-disturb picker's views. The root is typed as ConstraintLayout and every other view
 * as Object, so each caller casts a field to its real view type before use. The constructor stores
 * them in argument order, and g returns the root.
 */
package app.common;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the not-disturb picker (layout 2131427422): two option rows with their check boxes,
 * the start (wheelSecond) and end (wheelFirst) wheels, cancel (buttonFirst) and confirm
 * (buttonSecond).
 */
public final class PickerDialogBinding implements d1.a_2 {
    @NonNull
    public final ConstraintLayout root;
    public final Object checkBoxFirst;
    public final Object checkBoxSecond;
    public final Object wheelFirst;
    public final Object layoutFirst;
    public final Object layoutSecond;
    public final Object wheelSecond;
    public final Object buttonFirst;
    public final Object buttonSecond;
    public final int kind;

    /**
     * wheelSecond comes seventh, after both layouts, while wheelFirst is fourth; swapping these
     * two arguments would swap the start and end times.
     */
    public PickerDialogBinding(@NonNull ConstraintLayout root, Object checkBoxFirst, Object checkBoxSecond, Object wheelFirst, Object layoutFirst, Object layoutSecond, Object wheelSecond, Object buttonFirst, Object buttonSecond, int kind) {
        this.root = root;
        this.checkBoxFirst = checkBoxFirst;
        this.checkBoxSecond = checkBoxSecond;
        this.wheelFirst = wheelFirst;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.wheelSecond = wheelSecond;
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.kind = kind;
    }

    @Override
    @NonNull
    public final View g() {
        return root;
    }
}
