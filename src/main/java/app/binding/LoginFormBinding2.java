/*
 * Binds a login-style form by looking up child views by resource id into final fields. bind and
 * bindVariant each check a fixed list of ids and throw NullPointerException naming the first one
 * absent. They share most ids but differ in which container layouts they require, and each records
 * its own variant number. The root must be a ConstraintLayout, and g returns it for either
 * variant.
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

public final class LoginFormBinding2 implements a_2 {
    public final ConstraintLayout root;

    public final CheckBox firstCheckBox;

    public final CheckBox secondCheckBox;

    public final EditText emailInput;

    public final EditText passwordInput;

    public final EditText confirmPasswordInput;

    public final EditText codeInput;

    public final ImageView clearPasswordView;

    public final ImageView clearConfirmView;

    public final TextView getCodeText;

    /**
     * 0 when built by bind, 1 when built by bindVariant.
     */
    public final int variant;

    /**
     * Arguments of the same type are assigned by position and the factories rely on this order;
     * for instance, the third EditText lands in confirmPasswordInput.
     */
    public LoginFormBinding2(ConstraintLayout constraintLayout, CheckBox checkBox, CheckBox checkBox2,
                            EditText editText, EditText editText2, EditText editText3, EditText editText4,
                            ImageView imageView, ImageView imageView2, TextView textView, int variant) {
        this.variant = variant;
        this.root = constraintLayout;
        this.firstCheckBox = checkBox;
        this.secondCheckBox = checkBox2;
        this.emailInput = editText;
        this.passwordInput = editText2;
        this.confirmPasswordInput = editText3;
        this.codeInput = editText4;
        this.clearPasswordView = imageView;
        this.clearConfirmView = imageView2;
        this.getCodeText = textView;
    }

    /**
     * Walks the required ids in order, updating id before each lookup. When a lookup returns null,
     * the remaining nested checks are skipped and the error below names that id. Example: if
     * edtEmail is missing, the six earlier views were all found, id equals edtEmail, and no later
     * view is searched.
     */
    public static LoginFormBinding2 bind(View view) {
        int id = R.id.cbAgreeOne;
        // The casts assume the expected class; a view with a matching id but a different class
        // throws ClassCastException rather than the missing-view error.
        CheckBox checkBox = (CheckBox) AppUtils.findViewByIdDeep(view, R.id.cbAgreeOne);
        if (checkBox != null) {
            id = R.id.cbAgreeTwo;
            CheckBox checkBox2 = (CheckBox) AppUtils.findViewByIdDeep(view, R.id.cbAgreeTwo);
            if (checkBox2 != null) {
                id = R.id.clAvatarContainer;
                // Requires clAvatarContainer, clConfirmButtonContainer, clScrollArea and
                // clTitleContainer to exist but keeps none of them.
                if (((ShapeConstraintLayout) AppUtils.findViewByIdDeep(view, R.id.clAvatarContainer)) != null) {
                    id = R.id.clConfirmButtonContainer;
                    if (((ShapeConstraintLayout) AppUtils.findViewByIdDeep(view, R.id.clConfirmButtonContainer)) != null) {
                        id = R.id.clScrollArea;
                        if (((ShapeConstraintLayout) AppUtils.findViewByIdDeep(view, R.id.clScrollArea)) != null) {
                            id = R.id.clTitleContainer;
                            if (((ShapeConstraintLayout) AppUtils.findViewByIdDeep(view, R.id.clTitleContainer)) != null) {
                                id = R.id.edtEmail;
                                // By argument position, edtEmail fills emailInput, edtName fills
                                // passwordInput, edtPhone fills confirmPasswordInput and
                                // edtAddress fills codeInput.
                                EditText editText = (EditText) AppUtils.findViewByIdDeep(view, R.id.edtEmail);
                                if (editText != null) {
                                    id = R.id.edtName;
                                    EditText editText2 = (EditText) AppUtils.findViewByIdDeep(view, R.id.edtName);
                                    if (editText2 != null) {
                                        id = R.id.edtPhone;
                                        EditText editText3 = (EditText) AppUtils.findViewByIdDeep(view, R.id.edtPhone);
                                        if (editText3 != null) {
                                            id = R.id.edtAddress;
                                            EditText editText4 = (EditText) AppUtils.findViewByIdDeep(view, R.id.edtAddress);
                                            if (editText4 != null) {
                                                id = R.id.image;
                                                // image and image2 become clearPasswordView and
                                                // clearConfirmView, and titleBar becomes
                                                // getCodeText.
                                                ImageView imageView = (ImageView) AppUtils.findViewByIdDeep(view, R.id.image);
                                                if (imageView != null) {
                                                    id = R.id.image2;
                                                    ImageView imageView2 = (ImageView) AppUtils.findViewByIdDeep(view, R.id.image2);
                                                    if (imageView2 != null) {
                                                        id = R.id.titleBar;
                                                        TextView textView = (TextView) AppUtils.findViewByIdDeep(view, R.id.titleBar);
                                                        if (textView != null) {
                                                            // The root view is cast, not searched, so it must be
                                                            // the layout's top ConstraintLayout.
                                                            return new LoginFormBinding2((ConstraintLayout) view, checkBox, checkBox2, editText, editText2, editText3, editText4, imageView, imageView2, textView, 0);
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
        // Reached only after a failed lookup; id holds the failing id and getResourceName gives
        // its full name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Same field mapping and failure reporting as bind, but with a different set of required
     * containers: clAgreeContainer is added and clScrollArea is dropped. A layout without
     * clAgreeContainer can pass bind yet fails here at clAgreeContainer. One with clAgreeContainer
     * but no clScrollArea passes only this method.
     */
    public static LoginFormBinding2 bindVariant(View view) {
        int id = R.id.cbAgreeOne;
        CheckBox checkBox = (CheckBox) AppUtils.findViewByIdDeep(view, R.id.cbAgreeOne);
        if (checkBox != null) {
            id = R.id.cbAgreeTwo;
            CheckBox checkBox2 = (CheckBox) AppUtils.findViewByIdDeep(view, R.id.cbAgreeTwo);
            if (checkBox2 != null) {
                // The container checks start with clAgreeContainer here, which decides which id a
                // failure reports when several are absent.
                id = R.id.clAgreeContainer;
                if (((ShapeConstraintLayout) AppUtils.findViewByIdDeep(view, R.id.clAgreeContainer)) != null) {
                    id = R.id.clAvatarContainer;
                    if (((ShapeConstraintLayout) AppUtils.findViewByIdDeep(view, R.id.clAvatarContainer)) != null) {
                        id = R.id.clConfirmButtonContainer;
                        if (((ShapeConstraintLayout) AppUtils.findViewByIdDeep(view, R.id.clConfirmButtonContainer)) != null) {
                            id = R.id.clTitleContainer;
                            if (((ShapeConstraintLayout) AppUtils.findViewByIdDeep(view, R.id.clTitleContainer)) != null) {
                                id = R.id.edtEmail;
                                EditText editText = (EditText) AppUtils.findViewByIdDeep(view, R.id.edtEmail);
                                if (editText != null) {
                                    id = R.id.edtName;
                                    EditText editText2 = (EditText) AppUtils.findViewByIdDeep(view, R.id.edtName);
                                    if (editText2 != null) {
                                        id = R.id.edtPhone;
                                        EditText editText3 = (EditText) AppUtils.findViewByIdDeep(view, R.id.edtPhone);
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
                                                        id = R.id.titleBar;
                                                        TextView textView = (TextView) AppUtils.findViewByIdDeep(view, R.id.titleBar);
                                                        if (textView != null) {
                                                            // Variant 1 records that this factory made the
                                                            // instance.
                                                            return new LoginFormBinding2((ConstraintLayout) view, checkBox, checkBox2, editText, editText2, editText3, editText4, imageView, imageView2, textView, 1);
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
     * Same object that g returns, typed as ConstraintLayout.
     */
    public final ConstraintLayout getRootLayout() {
        return root;
    }

    /**
     * Only a default branch exists, so both variants return root.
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
