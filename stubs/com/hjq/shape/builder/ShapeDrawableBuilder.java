package com.hjq.shape.builder;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** Stand-in for hjq ShapeView's ShapeDrawableBuilder: the rounded solid or gradient background of one shape view. */
public class ShapeDrawableBuilder {
    public final View view;
    /** Solid fill colour. */
    public int e;
    /** Gradient fill colours, left to right; null for the solid fill. */
    public int[] n;
    public float radius;

    public ShapeDrawableBuilder(View view) {
        this.view = view;
        if (view.getBackground() instanceof ColorDrawable) {
            e = ((ColorDrawable) view.getBackground()).getColor();
        }
    }

    /** Sets the corner radius in pixels. */
    public ShapeDrawableBuilder d(float radius) {
        this.radius = radius;
        return this;
    }

    /** Builds the drawable from the current values and sets it as the view's background. */
    public void b() {
        GradientDrawable drawable;
        if (n != null && n.length > 1) {
            drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, n);
        } else {
            drawable = new GradientDrawable();
            drawable.setColor(n != null && n.length == 1 ? n[0] : e);
        }
        drawable.setCornerRadius(radius);
        view.setBackground(drawable);
    }
}
