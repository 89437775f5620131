/*
 * Holds the views of a form screen in a ConstraintLayout: two checkboxes, two text inputs, two
 * images, a caption and a nested title-bar binding. The constructor only stores the references it
 * is given, and g returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import common.IncludeTitleBarBinding;
import d1.a_2;

public final class CheckboxEditBinding implements a_2 {
    public final ConstraintLayout root;

    public final CheckBox firstCheckBox;

    public final CheckBox secondCheckBox;

    public final EditText nameInput;

    public final EditText emailInput;

    public final ImageView avatarImage;

    public final ImageView iconImage;

    public final TextView captionText;

    public final IncludeTitleBarBinding toolbarBinding;

    /**
     * The title-bar binding sits between the inputs and the images in this parameter list, unlike
     * its place among the fields. Arguments of the same type are matched by position only.
     */
    public CheckboxEditBinding(ConstraintLayout constraintLayout, CheckBox checkBox, CheckBox checkBox2,
                               EditText editText, EditText editText2, IncludeTitleBarBinding includeTitleBarBinding,
                               ImageView imageView, ImageView imageView2, TextView textView) {
        this.root = constraintLayout;
        this.firstCheckBox = checkBox;
        this.secondCheckBox = checkBox2;
        this.nameInput = editText;
        this.emailInput = editText2;
        this.avatarImage = imageView;
        this.iconImage = imageView2;
        this.captionText = textView;
        this.toolbarBinding = includeTitleBarBinding;
    }

    @Override
    // d1.a_2
    public View g() {
        return root;
    }
}
