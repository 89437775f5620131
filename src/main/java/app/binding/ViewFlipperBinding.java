/*
 * Gathers the views of a screen built around a ViewFlipper inside a ConstraintLayout. It holds a
 * status text, two shape-styled buttons, a title-bar binding and two nested form bindings, one
 * LoginFormBinding2 and one ExtendedFormBinding. The constructor stores all of them unchanged, and
 * g returns the outer root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.view.ShapeTextView;

import common.IncludeTitleBarBinding;
import d1.a_2;

public final class ViewFlipperBinding implements a_2 {
    public final ConstraintLayout root;

    public final TextView statusText;

    public final ShapeTextView confirmButton;

    public final ShapeTextView cancelButton;

    public final ViewFlipper flipper;

    public final IncludeTitleBarBinding titleBinding;

    /**
     * Each nested binding exposes its own root through its g or getRootLayout, separately from
     * this class's root.
     */
    public final LoginFormBinding2 formBinding;

    public final ExtendedFormBinding detailBinding;

    /**
     * Parameter order puts the nested bindings before the text and buttons and the flipper last;
     * the first ShapeTextView becomes confirmButton.
     */
    public ViewFlipperBinding(ConstraintLayout constraintLayout, IncludeTitleBarBinding includeTitleBarBinding,
                              LoginFormBinding2 loginFormBinding2, ExtendedFormBinding extendedFormBinding,
                              TextView textView, ShapeTextView shapeTextView, ShapeTextView shapeTextView2,
                              ViewFlipper viewFlipper) {
        this.root = constraintLayout;
        this.statusText = textView;
        this.confirmButton = shapeTextView;
        this.cancelButton = shapeTextView2;
        this.flipper = viewFlipper;
        this.titleBinding = includeTitleBarBinding;
        this.formBinding = loginFormBinding2;
        this.detailBinding = extendedFormBinding;
    }

    @Override
    // d1.a_2
    public View g() {
        return root;
    }
}
