/*
 * An AppCompatEditText with one ShapeDrawableBuilder; unlike the library, XML shape attributes are
 * ignored.
 */
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import com.hjq.shape.builder.ShapeDrawableBuilder;

/** Stand-in for hjq ShapeView's ShapeEditText: an AppCompatEditText whose background is drawn by its ShapeDrawableBuilder. */
public class ShapeEditText extends AppCompatEditText {
    private final ShapeDrawableBuilder shapeDrawableBuilder;

    public ShapeEditText(Context context) {
        this(context, null);
    }

    public ShapeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        shapeDrawableBuilder = new ShapeDrawableBuilder(this);
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return shapeDrawableBuilder;
    }
}
