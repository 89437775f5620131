/*
 * Binds a form layout by looking up its child views by resource id and keeping the ones it needs
 * in final fields. The two static factories, bind and bindVariant, perform the same lookups and
 * differ only in the variant number they record. Each throws NullPointerException naming the first
 * id it could not find. Four container layouts and a view with id view0 must exist but are not
 * kept. The root must itself be a ConstraintLayout, and g hands it back whatever the variant.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeConstraintLayout;

import app.R;
import app.coroutine.AppUtils;
import d1.a_2;

public final class ExtendedFormBinding implements a_2 {
    public final ConstraintLayout root;

    public final CheckBox firstCheckBox;

    public final CheckBox secondCheckBox;

    public final EditText passwordInput;

    public final EditText confirmPasswordInput;

    public final EditText phoneInput;

    public final EditText codeInput;

    public final ImageView clearPasswordView;

    public final ImageView clearConfirmView;

    public final TextView countryCodeText;

    public final TextView getCodeText;

    /**
     * Records which factory built the instance: 0 for bind, 1 for bindVariant.
     */
    public final int variant;

    /**
     * Stores each argument unchanged. Parameters of the same type are matched by position, so the
     * factories must pass them in this order; for example, the fourth EditText argument becomes
     * codeInput.
     */
    public ExtendedFormBinding(ConstraintLayout constraintLayout, CheckBox checkBox, CheckBox checkBox2, EditText editText,
                              EditText editText2, EditText editText3, EditText editText4, ImageView imageView, ImageView imageView2,
                              TextView textView, TextView textView2, int variant) {
        this.variant = variant;
        this.root = constraintLayout;
        this.firstCheckBox = checkBox;
        this.secondCheckBox = checkBox2;
        this.passwordInput = editText;
        this.confirmPasswordInput = editText2;
        this.phoneInput = editText3;
        this.codeInput = editText4;
        this.clearPasswordView = imageView;
        this.clearConfirmView = imageView2;
        this.countryCodeText = textView;
        this.getCodeText = textView2;
    }

    /**
     * Checks required ids one at a time in a fixed order, descending only while each lookup
     * succeeds. Before every lookup it assigns that id to id, so a null result makes the code
     * below report exactly that id. For example, if cbAgreeOne and cbAgreeTwo are found but
     * clAvatarContainer is not, the message names clAvatarContainer and nothing later is searched.
     */
    public static ExtendedFormBinding bind(View view) {
        int id = R.id.cbAgreeOne;
        // Each cast assumes the found view has the expected class. A view with a matching id but
        // another class throws ClassCastException here instead of the missing-view error.
        CheckBox checkBox = (CheckBox) AppUtils.findViewByIdDeep(view, R.id.cbAgreeOne);
        if (checkBox != null) {
            id = R.id.cbAgreeTwo;
            CheckBox checkBox2 = (CheckBox) AppUtils.findViewByIdDeep(view, R.id.cbAgreeTwo);
            if (checkBox2 != null) {
                id = R.id.clAvatarContainer;
                // The four ShapeConstraintLayout containers are only tested for presence and their
                // references are dropped. A layout lacking any of them fails even though no field
                // needs it.
                if (((ShapeConstraintLayout) AppUtils.findViewByIdDeep(view, R.id.clAvatarContainer)) != null) {
                    id = R.id.clConfirmButtonContainer;
                    if (((ShapeConstraintLayout) AppUtils.findViewByIdDeep(view, R.id.clConfirmButtonContainer)) != null) {
                        id = R.id.clScrollArea;
                        if (((ShapeConstraintLayout) AppUtils.findViewByIdDeep(view, R.id.clScrollArea)) != null) {
                            id = R.id.clTitleContainer;
                            if (((ShapeConstraintLayout) AppUtils.findViewByIdDeep(view, R.id.clTitleContainer)) != null) {
                                id = R.id.edtName;
                                // The view with id edtName ends up in passwordInput, because it is
                                // passed as the first EditText argument.
                                EditText editText = (EditText) AppUtils.findViewByIdDeep(view, R.id.edtName);
                                if (editText != null) {
                                    id = R.id.edtPhone;
                                    // Following the argument order, edtPhone fills
                                    // confirmPasswordInput, edtCode fills phoneInput and
                                    // edtAddress fills codeInput.
                                    EditText editText2 = (EditText) AppUtils.findViewByIdDeep(view, R.id.edtPhone);
                                    if (editText2 != null) {
                                        id = R.id.edtCode;
                                        EditText editText3 = (EditText) AppUtils.findViewByIdDeep(view, R.id.edtCode);
                                        if (editText3 != null) {
                                            id = R.id.edtAddress;
                                            EditText editText4 = (EditText) AppUtils.findViewByIdDeep(view, R.id.edtAddress);
                                            if (editText4 != null) {
                                                id = R.id.image;
                                                // By position, image and image2 become
                                                // clearPasswordView and clearConfirmView, and title
                                                // and titleBar become countryCodeText and
                                                // getCodeText.
                                                ImageView imageView = (ImageView) AppUtils.findViewByIdDeep(view, R.id.image);
                                                if (imageView != null) {
                                                    id = R.id.image2;
                                                    ImageView imageView2 = (ImageView) AppUtils.findViewByIdDeep(view, R.id.image2);
                                                    if (imageView2 != null) {
                                                        id = R.id.title;
                                                        TextView textView = (TextView) AppUtils.findViewByIdDeep(view, R.id.title);
                                                        if (textView != null) {
                                                            id = R.id.titleBar;
                                                            TextView textView2 = (TextView) AppUtils.findViewByIdDeep(view, R.id.titleBar);
                                                            if (textView2 != null) {
                                                                id = R.id.view0;
                                                                // view0 is required but not stored, like the
                                                                // container layouts.
                                                                if (AppUtils.findViewByIdDeep(view, R.id.view0) != null) {
                                                                    // The root is cast rather than looked up, so bind
                                                                    // must receive the layout's top view itself; the
                                                                    // value 0 marks this factory.
                                                                    return new ExtendedFormBinding((ConstraintLayout) view, checkBox, checkBox2, editText, editText2, editText3, editText4, imageView, imageView2, textView, textView2, 0);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. id still holds the id that failed, which
        // getResourceName turns into its package-qualified name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Repeats bind's lookups with the same ids, order, field mapping and error reporting. The only
     * difference is the variant value 1 passed to the constructor. Any change to the required
     * views has to be made in both methods to keep them equal.
     */
    public static ExtendedFormBinding bindVariant(View view) {
        int id = R.id.cbAgreeOne;
        CheckBox checkBox = (CheckBox) AppUtils.findViewByIdDeep(view, R.id.cbAgreeOne);
        if (checkBox != null) {
            id = R.id.cbAgreeTwo;
            CheckBox checkBox2 = (CheckBox) AppUtils.findViewByIdDeep(view, R.id.cbAgreeTwo);
            if (checkBox2 != null) {
                id = R.id.clAvatarContainer;
                if (((ShapeConstraintLayout) AppUtils.findViewByIdDeep(view, R.id.clAvatarContainer)) != null) {
                    id = R.id.clConfirmButtonContainer;
                    if (((ShapeConstraintLayout) AppUtils.findViewByIdDeep(view, R.id.clConfirmButtonContainer)) != null) {
                        id = R.id.clScrollArea;
                        if (((ShapeConstraintLayout) AppUtils.findViewByIdDeep(view, R.id.clScrollArea)) != null) {
                            id = R.id.clTitleContainer;
                            if (((ShapeConstraintLayout) AppUtils.findViewByIdDeep(view, R.id.clTitleContainer)) != null) {
                                id = R.id.edtName;
                                EditText editText = (EditText) AppUtils.findViewByIdDeep(view, R.id.edtName);
                                if (editText != null) {
                                    id = R.id.edtPhone;
                                    EditText editText2 = (EditText) AppUtils.findViewByIdDeep(view, R.id.edtPhone);
                                    if (editText2 != null) {
                                        id = R.id.edtCode;
                                        EditText editText3 = (EditText) AppUtils.findViewByIdDeep(view, R.id.edtCode);
                                        if (editText3 != null) {
                                            id = R.id.edtAddress;
                                            EditText editText4 = (EditText) AppUtils.findViewByIdDeep(view, R.id.edtAddress);
                                            if (editText4 != null) {
                                                id = R.id.image;
                                                ImageView imageView = (ImageView) AppUtils.findViewByIdDeep(view, R.id.image);
                                                if (imageView != null) {
                                                    id = R.id.image2;
                                                    ImageView imageView2 = (ImageView) AppUtils.findViewByIdDeep(view, R.id.image2);
                                                    if (imageView2 != null) {
                                                        id = R.id.title;
                                                        TextView textView = (TextView) AppUtils.findViewByIdDeep(view, R.id.title);
                                                        if (textView != null) {
                                                            id = R.id.titleBar;
                                                            TextView textView2 = (TextView) AppUtils.findViewByIdDeep(view, R.id.titleBar);
                                                            if (textView2 != null) {
                                                                id = R.id.view0;
                                                                if (AppUtils.findViewByIdDeep(view, R.id.view0) != null) {
                                                                    // Variant 1 is the only trace that this factory, not
                                                                    // bind, created the instance.
                                                                    return new ExtendedFormBinding((ConstraintLayout) view, checkBox, checkBox2, editText, editText2, editText3, editText4, imageView, imageView2, textView, textView2, 1);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the same object as g, already typed as ConstraintLayout so callers avoid a cast.
     */
    public final ConstraintLayout getRootLayout() {
        return root;
    }

    /**
     * The switch has only a default branch, so variant 0 and variant 1 both return root.
     */
    @Override
    // d1.a_2
    public final View g() {
        int variant = this.variant;
        ConstraintLayout constraintLayout = this.root;
        switch (variant) {
            default:
                return this.root;
        }
    }
}
