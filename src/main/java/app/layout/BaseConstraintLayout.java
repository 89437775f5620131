/*
 * Abstract ConstraintLayout base that also implements ViewContract; its protected constructor
 * passes null context and attributes, and DEFAULT_FLAGS is zero.
 */
package app.layout;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewcompat.ViewContract;

public abstract class BaseConstraintLayout extends ConstraintLayout implements ViewContract {
    public static final int DEFAULT_FLAGS;

    protected BaseConstraintLayout() {
        super(null, null);
    }

    static {
        DEFAULT_FLAGS = 0;
    }
}
