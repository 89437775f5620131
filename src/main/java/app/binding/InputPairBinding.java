/*
 * Holds the views of a two-input form in a ConstraintLayout: two EditTexts, two TextViews and a
 * nested title-bar binding. They are final fields set once by the constructor, and g returns the
 * root.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import common.IncludeTitleBarBinding;
import d1.a_2;

public final class InputPairBinding implements a_2 {
    public final ConstraintLayout root;

    public final EditText nameInput;

    public final EditText emailInput;

    public final TextView titleText;

    public final IncludeTitleBarBinding toolbarBinding;

    public final TextView subtitleText;

    /**
     * The title-bar binding comes before the two TextViews; the first TextView becomes titleText
     * and the second subtitleText.
     */
    public InputPairBinding(ConstraintLayout constraintLayout, EditText editText, EditText editText2,
                            IncludeTitleBarBinding includeTitleBarBinding, TextView textView, TextView textView2) {
        this.root = constraintLayout;
        this.nameInput = editText;
        this.emailInput = editText2;
        this.titleText = textView;
        this.toolbarBinding = includeTitleBarBinding;
        this.subtitleText = textView2;
    }

    @Override
    // d1.a_2
    public View g() {
        return root;
    }
}
