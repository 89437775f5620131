/*
 * Holds one of two sets of values, chosen by the kind code a. The nine-argument constructor stores
 * a ConstraintLayout root and seven views under the kind it is given, and a() and g() hand that
 * root back. The Context constructor sets kind 1 and fills the same Object fields from the theme's
 * calendar style, plus a Paint coloured from that style.
 */
package android.support.v4.media;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.datepicker.MaterialCalendar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.ys.yunfan.R;

public final class l implements d1.a_2 {
    /**
     * Kind code. a() and g() switch on it, and the Context constructor sets it to 1.
     */
    public final int a;
    /**
     * Holds the root layout under the view constructor and a style result under the Context
     * constructor. The accessors cast it, so it must hold a matching layout type.
     */
    public Object b;
    public Object h;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object i;

    public l(ConstraintLayout constraintLayout, View view, View view2, View view3, View view4, View view5, View view6, View view7, int kind) {
        this.a = kind;
        this.b = constraintLayout;
        this.c = view;
        this.d = view2;
        this.e = view3;
        this.f = view4;
        this.g = view5;
        this.h = view6;
        this.i = view7;
    }

    public final ConstraintLayout a() {
        // Both branches apply the same cast, so a() returns b as a ConstraintLayout whatever the
        // kind.
        switch (this.a) {
            case 2:
                return (ConstraintLayout) this.b;
            default:
                return (ConstraintLayout) this.b;
        }
    }

    @Override // d1.a_2
    public final View g() {
        // Kinds 2 and 3 return the root through a(). Every other kind casts b to
        // ShapeConstraintLayout, which throws ClassCastException unless b is that type.
        switch (this.a) {
            case 2:
                return a();
            case 3:
                return a();
            default:
                return (ShapeConstraintLayout) this.b;
        }
    }

    // Loads the calendar item styles from the theme's materialCalendarStyle.
    public l(Context context) {
        this.a = 1;
        // The style resource comes from the theme's materialCalendarStyle attribute. The indexes
        // read below refer to positions in the MaterialCalendar styleable.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(com.ttnet.org.chromium.base.k_2.Q(context, R.attr.materialCalendarStyle, MaterialCalendar.class.getCanonicalName()).data, com.google.android.material.R.styleable.MaterialCalendar);
        // When an attribute is missing, getResourceId returns 0, and that 0 is what gets passed
        // on.
        this.b = androidx.appcompat.widget.r_2.b(context, obtainStyledAttributes.getResourceId(4, 0));
        this.h = androidx.appcompat.widget.r_2.b(context, obtainStyledAttributes.getResourceId(2, 0));
        this.c = androidx.appcompat.widget.r_2.b(context, obtainStyledAttributes.getResourceId(3, 0));
        this.d = androidx.appcompat.widget.r_2.b(context, obtainStyledAttributes.getResourceId(5, 0));
        // This colour list is used only to set the paint colour below.
        ColorStateList colors = styling.ResourceColors.getColorStateList(context, obtainStyledAttributes, 7);
        this.e = androidx.appcompat.widget.r_2.b(context, obtainStyledAttributes.getResourceId(9, 0));
        this.f = androidx.appcompat.widget.r_2.b(context, obtainStyledAttributes.getResourceId(8, 0));
        this.g = androidx.appcompat.widget.r_2.b(context, obtainStyledAttributes.getResourceId(10, 0));
        Paint paint = new Paint();
        this.i = paint;
        // The paint takes the list's default colour, not any state-specific one.
        paint.setColor(colors.getDefaultColor());
        // Recycled only after every read, because the TypedArray must not be used once it has been
        // recycled.
        obtainStyledAttributes.recycle();
    }
}
