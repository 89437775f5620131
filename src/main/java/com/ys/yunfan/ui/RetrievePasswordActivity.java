/*
 * Runs a two-tab password recovery screen: one tab for phone and one for email, each with its own
 * form of four inputs. initView binds the two forms and applies the starting tab. initData
 * attaches click, checkbox and text listeners to those forms, and initListener obtains the
 * UserViewModel that sendVerificationCode uses. tabIndex is the shared state: switchTab writes it
 * and restyles two buttons, while updateSubmitEnabled reads it to decide which form must be fully
 * filled before statusText is enabled. createBinding inflates the layout and fails fast, naming
 * the first required view it cannot find.
 */
package com.ys.yunfan.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.u2_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.ys.yunfan.R;
import com.ys.yunfan.ui.base.BaseActivity;

import common.IncludeTitleBarBinding;

import app.binding.ViewFlipperBinding;
import app.binding.LoginFormBinding2;
import app.binding.ExtendedFormBinding;

import app.ui.listener.VerifyCodeTimer;
import app.ui.listener.PasswordVisibilityListener;
import app.ui.listener.RetrievePasswordClickListener;
import app.ui.listener.RetrievePasswordCallback;

import app.coroutine.AppUtils;

import app.device2.UserViewModel;

/**
 * 密码找回页面：提供手机号和邮箱两种找回方式
 */
public class RetrievePasswordActivity extends BaseActivity<ViewFlipperBinding> {
    /**
     * Zero serves as the starting tab and as the mode number given to the title-bar click listener
     * and to the verification-code callback.
     */
    public static final int DEFAULT_MODE = 0;
    public int tabIndex = DEFAULT_MODE;  //0 表示找回方式：手机号，1 表示找回方式：邮箱
    public UserViewModel viewModel;
    public ExtendedFormBinding phoneForm;
    public LoginFormBinding2 emailForm;
    /**
     * Created with the activity instance at construction time, so it exists before any init method
     * runs.
     */
    public final VerifyCodeTimer tabListener = new VerifyCodeTimer(this, 2);

    @Override
    public final void initListener() {
        //初始化 ViewModel
        viewModel = new ViewModelProvider(this).get(UserViewModel.class);
    }

    /**
     * Gives each clickable view a RetrievePasswordClickListener with its own mode number, 0 to 9,
     * so one listener class can tell the views apart. It dereferences phoneForm and emailForm,
     * which are only assigned in initView, so initView must have run before this method.
     */
    @Override
    public final void initData() {
        ((ShapeConstraintLayout) binding.titleBinding.root).setOnClickListener(new RetrievePasswordClickListener(this, DEFAULT_MODE));
        binding.cancelButton.setOnClickListener(new RetrievePasswordClickListener(this, 1));
        binding.confirmButton.setOnClickListener(new RetrievePasswordClickListener(this, 2));
        //-------------------------------手机号找回方式-----------------
        phoneForm.clearPasswordView.setOnClickListener(new RetrievePasswordClickListener(this, 3));
        phoneForm.clearConfirmView.setOnClickListener(new RetrievePasswordClickListener(this, 4));
        //-------------------------------邮箱找回方式-----------------
        emailForm.clearPasswordView.setOnClickListener(new RetrievePasswordClickListener(this, 5));
        emailForm.clearConfirmView.setOnClickListener(new RetrievePasswordClickListener(this, 6));


        // The get-code views are told apart by mode, 7 for the phone form and 8 for the email
        // form.
        phoneForm.getCodeText.setOnClickListener(new RetrievePasswordClickListener(this, 7));
        emailForm.getCodeText.setOnClickListener(new RetrievePasswordClickListener(this, 8));
        // In each form the two checkboxes toggle the password and its confirmation.
        phoneForm.firstCheckBox.setOnCheckedChangeListener(new PasswordVisibilityListener(phoneForm.passwordInput, 1));
        phoneForm.secondCheckBox.setOnCheckedChangeListener(new PasswordVisibilityListener(phoneForm.confirmPasswordInput, 1));
        emailForm.firstCheckBox.setOnCheckedChangeListener(new PasswordVisibilityListener(emailForm.passwordInput, 1));
        emailForm.secondCheckBox.setOnCheckedChangeListener(new PasswordVisibilityListener(emailForm.confirmPasswordInput, 1));
        // statusText gets mode 9; it is also the view whose enabled state updateSubmitEnabled
        // controls.
        binding.statusText.setOnClickListener(new RetrievePasswordClickListener(this, 9));
        //监听各输入框的文本变化
        u2_2 textWatcher = new u2_2(4, this);
        phoneForm.phoneInput.addTextChangedListener(textWatcher);
        phoneForm.codeInput.addTextChangedListener(textWatcher);
        phoneForm.passwordInput.addTextChangedListener(textWatcher);
        phoneForm.confirmPasswordInput.addTextChangedListener(textWatcher);
        emailForm.emailInput.addTextChangedListener(textWatcher);
        emailForm.codeInput.addTextChangedListener(textWatcher);
        emailForm.passwordInput.addTextChangedListener(textWatcher);
        emailForm.confirmPasswordInput.addTextChangedListener(textWatcher);
    }

    /**
     * The forms are bound before anything reads them. updateSubmitEnabled runs before switchTab,
     * so it checks the form for the initial tabIndex of 0, the phone form.
     */
    @Override
    public final void initView() {
        //找回方式：手机号
        this.phoneForm = ExtendedFormBinding.bindVariant(binding.detailBinding.getRootLayout());
        //找回方式：邮箱
        this.emailForm = LoginFormBinding2.bindVariant(binding.formBinding.getRootLayout());
        //初始化提交按钮的状态
        updateSubmitEnabled();
        // 根据 tabIndex 的值更新 UI
        switchTab(tabIndex);
    }

    /**
     * 根据当前选中的标签（手机号或邮箱）判断对应的四个输入框是否都不为空，
     * 都不为空时提交按钮才可用
     */
    public final void updateSubmitEnabled() {
        // Only 0 selects the phone branch; any other tabIndex, such as 2, falls through to the
        // email check.
        int i = this.tabIndex;
        boolean enabled = true;
        if (i == 0) {
            TextView current = binding.statusText;
            ExtendedFormBinding ext = this.phoneForm;
            // One empty field is enough to disable: for example, phone, code and password filled
            // but confirmation empty gives enabled false.
            if (ext.phoneInput.getText().length() <= 0 || ext.passwordInput.getText().length() <= 0 || ext.confirmPasswordInput.getText().length() <= 0 || ext.codeInput.getText().length() <= 0) {
                enabled = false;
            }
            current.setEnabled(enabled);
            return;
        }
        // The same four-field check on the email form, written as one expression; enabled is still
        // true here, so the result is true only when all four inputs have text.
        binding.statusText.setEnabled(
                emailForm.emailInput.getText().length() <= 0 || emailForm.passwordInput.getText().length() <= 0 ||
                        emailForm.confirmPasswordInput.getText().length() <= 0 || emailForm.codeInput.getText().length() <= 0 ? false : enabled);
    }


    /**
     * 发送重置密码验证码请求
     */
    public final void sendVerificationCode(final String str) {

        // Type, client id and country code are all sent as strings. showLoading runs before the
        // request, the RetrievePasswordCallback with mode 0 receives the result, and viewModel
        // must already be set by initListener.
        final String typeS = String.valueOf(2);
        final String clientIdS = String.valueOf(com.bytedance.common.wschannel.utils.a_2.q(d_2.W(this)));
        String countryCodeS = String.valueOf(86);
        // 显示加载状态
        showLoading();
        // 通过 ViewModel 向服务器发送验证码请求
        viewModel.sendVerifyCode(countryCodeS, str, typeS, clientIdS, new RetrievePasswordCallback(this, DEFAULT_MODE));
    }

    /**
     * 切换找回方式标签：先把两个标签重置为未选中样式，再高亮 index 对应的标签
     */
    public final void switchTab(int index) {
        // 设置默认按钮颜色
        binding.cancelButton.setTextColor(getResources().getColor(2131034236, null));
        binding.confirmButton.setTextColor(getResources().getColor(2131034236, null));

        // Both buttons are first reset to the same text color and shape settings, so a previous
        // selection never stays highlighted.
        com.hjq.shape.builder.ShapeDrawableBuilder cancelButton = binding.cancelButton.getShapeDrawableBuilder();
        cancelButton.e = Color.parseColor("#FFFDF3E8");
        cancelButton.n = null;
        cancelButton.d(c_2.k(this, 18.0F));
        cancelButton.b();

        com.hjq.shape.builder.ShapeDrawableBuilder confirmButton = binding.confirmButton.getShapeDrawableBuilder();
        confirmButton.e = Color.parseColor("#FFFDF3E8");
        confirmButton.n = null;
        confirmButton.d(c_2.k(this, 18.0F));
        confirmButton.b();

        // tabIndex is stored even when index matches neither branch below; in that case both
        // buttons keep the reset style.
        this.tabIndex = index;
        // 如果 index 为 0，设置取消按钮为选中状态
        if (index == 0) {
            // Index 0 highlights cancelButton and index 1 highlights confirmButton, each with the
            // same text color and fill.
            binding.cancelButton.setTextColor(getResources().getColor(2131034978, null));
            com.hjq.shape.builder.ShapeDrawableBuilder builder5 = binding.cancelButton.getShapeDrawableBuilder();
            builder5.e = Color.parseColor("#FFF08519");
            builder5.n = null;
            builder5.b();
        } else if (index == 1) {
            binding.confirmButton.setTextColor(getResources().getColor(2131034978, null));
            com.hjq.shape.builder.ShapeDrawableBuilder builder6 = binding.confirmButton.getShapeDrawableBuilder();
            builder6.e = Color.parseColor("#FFF08519");
            builder6.n = null;
            builder6.b();
        }
    }

    public RetrievePasswordActivity() {
        super();
    }


    /**
     * Looks up each required view in turn and updates i to the ID about to be checked, so the
     * exception names the first one missing. For example, if status_text is absent, i holds
     * R.id.status_text when the chain falls through. form_binding, room_change_layout and
     * textView19 are only checked for presence and are not passed to the binding.
     */
    @Override
    public final d1.a_2 createBinding() {
        View view = getLayoutInflater().inflate(2131427376, null, false);
        int i = R.id.form_binding;

        if (((ConstraintLayout) AppUtils.findViewByIdDeep(view, R.id.form_binding)) != null) {
            i = R.id.title_binding;
            View parent3 = AppUtils.findViewByIdDeep(view, R.id.title_binding);
            if (parent3 != null) {
                IncludeTitleBarBinding parent4 = new IncludeTitleBarBinding(29, (ShapeConstraintLayout) parent3);
                i = R.id.email_room_layout;
                View parent5 = AppUtils.findViewByIdDeep(view, R.id.email_room_layout);
                if (parent5 != null) {
                    LoginFormBinding2 parent6 = LoginFormBinding2.bindVariant(parent5);
                    i = R.id.phone_room_layout;
                    View parent7 = AppUtils.findViewByIdDeep(view, R.id.phone_room_layout);
                    if (parent7 != null) {
                        ExtendedFormBinding parent8 = ExtendedFormBinding.bindVariant(parent7);
                        i = R.id.room_change_layout;
                        if (((ShapeLinearLayout) AppUtils.findViewByIdDeep(view, R.id.room_change_layout)) != null) {
                            i = R.id.status_text;
                            TextView parent9 = (TextView) AppUtils.findViewByIdDeep(view, R.id.status_text);
                            if (parent9 != null) {
                                i = R.id.textView17;
                                ShapeTextView parent10 = (ShapeTextView) AppUtils.findViewByIdDeep(view, R.id.textView17);
                                if (parent10 != null) {
                                    i = R.id.textView18;
                                    ShapeTextView parent11 = (ShapeTextView) AppUtils.findViewByIdDeep(view, R.id.textView18);
                                    if (parent11 != null) {
                                        i = R.id.textView19;
                                        if (((TextView) AppUtils.findViewByIdDeep(view, R.id.textView19)) != null) {
                                            i = R.id.viewFlipper;
                                            ViewFlipper parent12 = (ViewFlipper) AppUtils.findViewByIdDeep(view, R.id.viewFlipper);
                                            if (parent12 != null) {
                                                // The argument order must match the
                                                // ViewFlipperBinding constructor: root, title bar,
                                                // email form, phone form, status text, the two shape
                                                // text views, then the flipper.
                                                return new ViewFlipperBinding((ConstraintLayout) view, parent4, parent6, parent8, parent9, parent10, parent11, parent12);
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
