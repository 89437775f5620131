/*
 * Screen with two text inputs and a title bar, where titleText is enabled only while both inputs
 * hold text. createBinding inflates the layout and checks that every required view is present.
 * initListener obtains the UserViewModel, initData attaches indexed click listeners and one text
 * watcher shared by both inputs, and initView sets the initial enabled state. The init methods all
 * read binding, so they depend on createBinding's result having been stored first.
 */
package com.ys.yunfan.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.u2_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.ys.yunfan.ui.base.BaseActivity;


import common.IncludeTitleBarBinding;

import app.binding.InputPairBinding;

import app.ui.listener.UpdateEmailClickListener;
import app.ui.listener.VerifyCodeTimer;

import app.coroutine.AppUtils;

import app.device2.UserViewModel;

/**
 * 更新邮箱界面
 */
public class UpdateEmailActivity extends BaseActivity<InputPairBinding> {
    public static final int DEFAULT_FLAG = 0;
    public UserViewModel viewModel;
    /**
     * Built during construction with argument 3, so it exists before any init method runs.
     */
    public final VerifyCodeTimer textWatcher = new VerifyCodeTimer(this, 3);

    @Override
    public final void initListener() {
        // A ViewModelProvider scoped to this activity returns the same UserViewModel instance
        // across configuration changes.
        viewModel = new ViewModelProvider(this).get(UserViewModel.class);
    }

    @Override
    public final void initData() {
        ((ShapeConstraintLayout) binding.toolbarBinding.root).setOnClickListener(new UpdateEmailClickListener(this, 0));
        // One watcher instance is registered on both inputs, so an edit in either field reaches
        // the same object.
        u2_2 inputWatcher = new u2_2(5, this);
        binding.nameInput.addTextChangedListener(inputWatcher);
        binding.emailInput.addTextChangedListener(inputWatcher);
        // Listener indexes are 0 for the title bar root (above), 1 for subtitleText and 2 for
        // titleText. While titleText is disabled, it does not respond to taps.
        binding.subtitleText.setOnClickListener(new UpdateEmailClickListener(this, 1));
        binding.titleText.setOnClickListener(new UpdateEmailClickListener(this, 2));
    }

    @Override
    public final void initView() {
        updateSubmitEnabled();
    }

    /**
     * Example: a name of "a" with an empty email gives false and disables titleText; two non-empty
     * fields enable it.
     */
    public final void updateSubmitEnabled() {
        binding.titleText.setEnabled(!String.valueOf(binding.nameInput.getText()).isEmpty()
                && !String.valueOf(binding.emailInput.getText()).isEmpty());
    }

    /**
     * Inflates the layout and looks up each required view in turn, returning an InputPairBinding
     * only if every lookup succeeds and throwing otherwise.
     */
    @Override
    public final d1.a_2 createBinding() {
        // The layout is inflated with no parent and is not attached; the root is cast to
        // ConstraintLayout when the binding is built.
        View rootView = getLayoutInflater().inflate(2131427380, null, false);
        // id always holds the view currently being looked up, so the exception below names exactly
        // the first one missing. Four layouts and the final TextView are checked for presence but
        // not kept in the binding.
        int id = 2131230903;
        if ((ConstraintLayout) AppUtils.findChildViewById(rootView, 2131230903) != null) {
            id = 2131230912;
            if ((ConstraintLayout) AppUtils.findChildViewById(rootView, 2131230912) != null) {
                id = 2131230914;
                if ((ShapeConstraintLayout) AppUtils.findChildViewById(rootView, 2131230914) != null) {
                    id = 2131230915;
                    if ((ShapeConstraintLayout) AppUtils.findChildViewById(rootView, 2131230915) != null) {
                        id = 2131230990;
                        EditText nameInput = (EditText) AppUtils.findChildViewById(rootView, 2131230990);
                        if (nameInput != null) {
                            id = 2131230997;
                            EditText emailInput = (EditText) AppUtils.findChildViewById(rootView, 2131230997);
                            if (emailInput != null) {
                                id = 2131231069;
                                View titleBarView = AppUtils.findChildViewById(rootView, 2131231069);
                                if (titleBarView != null) {
                                    IncludeTitleBarBinding toolbarBinding =
                                            new IncludeTitleBarBinding(29, (ShapeConstraintLayout) titleBarView);
                                    id = 2131231601;
                                    TextView titleText = (TextView) AppUtils.findChildViewById(rootView, 2131231601);
                                    if (titleText != null) {
                                        id = 2131231653;
                                        TextView subtitleText =
                                                (TextView) AppUtils.findChildViewById(rootView, 2131231653);
                                        if (subtitleText != null) {
                                            id = 2131231708;
                                            if ((TextView) AppUtils.findChildViewById(rootView, 2131231708) != null) {
                                                return new InputPairBinding((ConstraintLayout) rootView, nameInput,
                                                        emailInput, toolbarBinding, titleText, subtitleText);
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
        // This is reached only when a lookup failed. For example, a missing email input leaves id
        // at 2131230997, and the message carries that resource's name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
