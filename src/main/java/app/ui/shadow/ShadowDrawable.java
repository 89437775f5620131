/*
 * Abstract Drawable base for shadows that holds a constant and a static helper for how far a
 * shadow extends; drawing itself is left to subclasses.
 */
package app.ui.shadow;

import android.graphics.drawable.Drawable;

/**
 * 阴影效果
 */
public abstract class ShadowDrawable extends Drawable {

    public static final int NONE = 0;
    public static final double COS_45_DEGREES = Math.cos(Math.toRadians(45));

    /**
     * 阴影偏移：rawSize * 1.5，需要时再加上圆角在45度方向多出的距离
     */
    public static float getShadowOffset(float rawSize, float rawRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            // For example, rawSize 4 and rawRadius 10 give 6 + (1 − 0.7071) × 10 ≈ 8.93, against 6
            // without corner padding.
            return (float) (rawSize * 1.5f + (1 - COS_45_DEGREES) * rawRadius);
        } else {
            return rawSize * 1.5f;
        }
    }
}
