/*
 * Runs a two-tab sign-up form. Tab 0 checks the form bound as extendedForm (phone, code, password,
 * confirmation, country code); any other tab checks the form bound as loginForm (email, code,
 * password, confirmation). initView binds both forms, applies the tab in currentTab and builds the
 * agreement text with a coloured link span. initListener then wires click listeners, password
 * check boxes and one shared text watcher across both forms. initListener and updateSubmitState
 * both dereference extendedForm and loginForm, so they need initView's binding step to have run
 * first.
 */
package com.ys.yunfan.ui;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.u2_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.c_2;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.ys.yunfan.ui.base.BaseActivity;
import com.ys.yunfan.ui.customview.AgreementCheckBox;

import common.IncludeTitleBarBinding;

import app.binding.AgreementFormBinding;
import app.binding.ExtendedFormBinding;
import app.binding.LoginFormBinding2;

import app.ui.dialog.CountryCodeDialog;

import app.ui.listener.LinkSpan;
import app.ui.listener.PasswordVisibilityListener;
import app.ui.listener.RegisterClickListener;
import app.ui.listener.VerifyCodeTimer;

import app.device2.UserViewModel;

import views.ViewUtils;

public class RegisterActivity extends BaseActivity<AgreementFormBinding> {

    /**
     * Assigned only in initData, and null before it runs.
     */
    public UserViewModel userViewModel;

    /**
     * Bound in initView from the binding's footer root. updateSubmitState reads its inputs when
     * currentTab is 0.
     */
    public ExtendedFormBinding extendedForm;

    /**
     * Bound in initView from the binding's header root. updateSubmitState reads its inputs for
     * every tab other than 0.
     */
    public LoginFormBinding2 loginForm;

    /**
     * 0 selects the extendedForm inputs for the submit check; any other value selects loginForm.
     * switchTab reads its argument but does not write this field.
     */
    public int currentTab = 0;
    public CountryCodeDialog formHolder;

    /**
     * This field is final and initialised inline, so one VerifyCodeTimer, tagged 1, is created
     * with the activity object.
     */
    public final VerifyCodeTimer verifyCodeTimer = new VerifyCodeTimer(this, 1);

    /**
     * Clickable views get RegisterClickListener tags 0 to 10. Clear buttons use 4 to 7 and
     * get-code buttons use 8 and 9, in each case extendedForm before loginForm. The country code
     * text is registered last with tag 1.
     */
    @Override
    public final void initListener() {
        ShapeConstraintLayout titleBarLayout = (ShapeConstraintLayout) binding.titleBar.root;
        titleBarLayout.setOnClickListener(new RegisterClickListener(this, 0));
        binding.firstTab.setOnClickListener(new RegisterClickListener(this, 2));
        binding.secondTab.setOnClickListener(new RegisterClickListener(this, 3));
        extendedForm.clearPasswordView.setOnClickListener(new RegisterClickListener(this, 4));
        extendedForm.clearConfirmView.setOnClickListener(new RegisterClickListener(this, 5));
        loginForm.clearPasswordView.setOnClickListener(new RegisterClickListener(this, 6));
        loginForm.clearConfirmView.setOnClickListener(new RegisterClickListener(this, 7));
        extendedForm.getCodeText.setOnClickListener(new RegisterClickListener(this, 8));
        loginForm.getCodeText.setOnClickListener(new RegisterClickListener(this, 9));
        ExtendedFormBinding extendedFormBinding = extendedForm;
        // Each check box is paired with the one input passed to its PasswordVisibilityListener. In
        // both forms, the first box governs the password input and the second governs the
        // confirmation input.
        extendedFormBinding.firstCheckBox.setOnCheckedChangeListener(new PasswordVisibilityListener(extendedFormBinding.passwordInput, 0));
        ExtendedFormBinding extendedFormBinding2 = extendedForm;
        extendedFormBinding2.secondCheckBox.setOnCheckedChangeListener(new PasswordVisibilityListener(extendedFormBinding2.confirmPasswordInput, 0));
        LoginFormBinding2 phonePage = loginForm;
        phonePage.firstCheckBox.setOnCheckedChangeListener(new PasswordVisibilityListener(phonePage.passwordInput, 0));
        LoginFormBinding2 phonePage2 = loginForm;
        phonePage2.secondCheckBox.setOnCheckedChangeListener(new PasswordVisibilityListener(phonePage2.confirmPasswordInput, 0));
        binding.submitButton.setOnClickListener(new RegisterClickListener(this, 10));
        // A single u2_2 instance is added to all eight inputs, so edits in either form reach the
        // same watcher object.
        u2_2 textWatcher = new u2_2(2, this);
        extendedForm.phoneInput.addTextChangedListener(textWatcher);
        extendedForm.codeInput.addTextChangedListener(textWatcher);
        extendedForm.passwordInput.addTextChangedListener(textWatcher);
        extendedForm.confirmPasswordInput.addTextChangedListener(textWatcher);
        loginForm.emailInput.addTextChangedListener(textWatcher);
        loginForm.codeInput.addTextChangedListener(textWatcher);
        loginForm.passwordInput.addTextChangedListener(textWatcher);
        loginForm.confirmPasswordInput.addTextChangedListener(textWatcher);
        // Of the two forms, only extendedForm's country code text gets a listener here.
        extendedForm.countryCodeText.setOnClickListener(new RegisterClickListener(this, 1));
    }

    /**
     * Creates the UserViewModel scoped to this activity through ViewModelProvider. Nothing else
     * happens in this step.
     */
    @Override
    public final void initData() {
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
    }

    // The submit button is enabled only when every field of the current tab is filled.
    public final void updateSubmitState() {
        TextView submitButton;
        boolean enabled;
        // Only text length is tested, so a single space counts as filled. For example, phone "5",
        // code "1" and passwords "a" and "b" enable the button, because no value is compared or
        // validated here. The && chain stops reading at the first empty input.
        if (this.currentTab == 0) {
            submitButton = binding.submitButton;
            enabled = extendedForm.phoneInput.getText().length() > 0 && extendedForm.passwordInput.getText().length() > 0 && extendedForm.confirmPasswordInput.getText().length() > 0 && extendedForm.codeInput.getText().length() > 0;
        } else {
            submitButton = binding.submitButton;
            enabled = loginForm.emailInput.getText().length() > 0 && loginForm.passwordInput.getText().length() > 0 && loginForm.confirmPasswordInput.getText().length() > 0 && loginForm.codeInput.getText().length() > 0;
        }
        submitButton.setEnabled(enabled);
    }

    /**
     * Resets both tabs to the unselected text colour and background, then restyles only the tab
     * matching the argument; a value other than 0 or 1 leaves both unselected. It ends by
     * recomputing the submit state from currentTab, not from this argument.
     */
    public final void switchTab(int tab) {
        binding.firstTab.setTextColor(getResources().getColor(2131034236, null));
        binding.secondTab.setTextColor(getResources().getColor(2131034236, null));
        ShapeDrawableBuilder shapeDrawableBuilder = binding.firstTab.getShapeDrawableBuilder();
        // The reset is applied to both tab builders before the branch below. The branch then
        // overwrites the same builder fields only for the chosen tab.
        shapeDrawableBuilder.e = getResources().getColor(2131034158, null);
        shapeDrawableBuilder.n = null;
        shapeDrawableBuilder.d(c_2.k(this, 18.0f));
        shapeDrawableBuilder.b();
        ShapeDrawableBuilder shapeDrawableBuilder2 = binding.secondTab.getShapeDrawableBuilder();
        shapeDrawableBuilder2.e = getResources().getColor(2131034158, null);
        shapeDrawableBuilder2.n = null;
        shapeDrawableBuilder2.d(c_2.k(this, 18.0f));
        shapeDrawableBuilder2.b();
        if (tab == 0) {
            binding.firstTab.setTextColor(getResources().getColor(2131034978, null));
            ShapeDrawableBuilder shapeDrawableBuilder3 = binding.firstTab.getShapeDrawableBuilder();
            shapeDrawableBuilder3.e = getResources().getColor(2131034896, null);
            shapeDrawableBuilder3.n = null;
            shapeDrawableBuilder3.b();
        } else if (tab == 1) {
            binding.secondTab.setTextColor(getResources().getColor(2131034978, null));
            ShapeDrawableBuilder shapeDrawableBuilder4 = binding.secondTab.getShapeDrawableBuilder();
            shapeDrawableBuilder4.e = getResources().getColor(2131034896, null);
            shapeDrawableBuilder4.n = null;
            shapeDrawableBuilder4.b();
        }
        updateSubmitState();
    }

    @Override
    public final void initView() {
        // Both forms must be bound before switchTab, because switchTab calls updateSubmitState,
        // which reads their inputs.
        this.extendedForm = ExtendedFormBinding.bind(binding.footer.getRootLayout());
        this.loginForm = LoginFormBinding2.bind(binding.header.getRootLayout());
        switchTab(this.currentTab);
        updateSubmitState();
        // The link covers the first occurrence of the second string within the first. For example,
        // a start of 10 and a 6-character link give the range [10, 16). If the second string does
        // not occur, indexOf returns -1 and setSpan throws, so the two resources must stay
        // consistent.
        String string = getString(2131755219);
        String string2 = getString(2131755580);
        int indexOf = string.indexOf(string2);
        int length = string2.length() + indexOf;
        SpannableString spannableString = new SpannableString(string);
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. Both spans cover exactly the same range, so the
        // coloured text and the LinkSpan coincide.
        spannableString.setSpan(new LinkSpan(this, 1), indexOf, length, 33);
        spannableString.setSpan(new ForegroundColorSpan(getColor(2131034896)), indexOf, length, 33);
        // LinkMovementMethod lets clickable spans in the text respond to taps. A highlight colour
        // of 0 is fully transparent, so no highlight box appears while the link is pressed.
        binding.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.agreementText.setText(spannableString);
        binding.agreementText.setHighlightColor(0);
    }

    // Looks up every required child view; the first missing one is reported by its resource name.
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131427374, null, false);
        int id = 2131230885;
        // agreementCheckBox is the first lookup, so id starts at its resource.
        AgreementCheckBox agreementCheckBox = (AgreementCheckBox) ViewUtils.findChildViewById(view, 2131230885);
        if (agreementCheckBox != null) {
            id = 2131230912;
            // This ConstraintLayout, the ShapeLinearLayout and the TextView checked later must
            // exist but are not kept in the binding.
            if ((ConstraintLayout) ViewUtils.findChildViewById(view, 2131230912) != null) {
                id = 2131231069;
                View titleBarView = ViewUtils.findChildViewById(view, 2131231069);
                if (titleBarView != null) {
                    IncludeTitleBarBinding titleBar = new IncludeTitleBarBinding(29, (ShapeConstraintLayout) titleBarView);
                    id = 2131231112;
                    View loginFormView = ViewUtils.findChildViewById(view, 2131231112);
                    if (loginFormView != null) {
                        // Both form includes are bound through their own bind methods as soon as
                        // their root views are found.
                        LoginFormBinding2 loginFormBinding = LoginFormBinding2.bind(loginFormView);
                        id = 2131231113;
                        View extendedFormView = ViewUtils.findChildViewById(view, 2131231113);
                        if (extendedFormView != null) {
                            ExtendedFormBinding extendedFormBinding = ExtendedFormBinding.bind(extendedFormView);
                            id = 2131231179;
                            if ((ShapeLinearLayout) ViewUtils.findChildViewById(view, 2131231179) != null) {
                                id = 2131231690;
                                TextView submitButton = (TextView) ViewUtils.findChildViewById(view, 2131231690);
                                if (submitButton != null) {
                                    id = 2131231701;
                                    ShapeTextView secondTab = (ShapeTextView) ViewUtils.findChildViewById(view, 2131231701);
                                    if (secondTab != null) {
                                        id = 2131231702;
                                        ShapeTextView firstTab = (ShapeTextView) ViewUtils.findChildViewById(view, 2131231702);
                                        if (firstTab != null) {
                                            id = 2131231708;
                                            if ((TextView) ViewUtils.findChildViewById(view, 2131231708) != null) {
                                                id = 2131231709;
                                                TextView agreementText = (TextView) ViewUtils.findChildViewById(view, 2131231709);
                                                if (agreementText != null) {
                                                    id = 2131231809;
                                                    ViewFlipper flipper = (ViewFlipper) ViewUtils.findChildViewById(view, 2131231809);
                                                    if (flipper != null) {
                                                        // Arguments are positional. Swapping secondTab and
                                                        // firstTab, which share a type, would compile but
                                                        // style and wire the wrong tab.
                                                        return new AgreementFormBinding((ConstraintLayout) view, agreementCheckBox, titleBar,
                                                                loginFormBinding, extendedFormBinding, submitButton, secondTab, firstTab,
                                                                agreementText, flipper);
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
        // Reached only after a lookup returned null, with id still naming that view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
