/*
 * Password update screen with two checkboxes, two text inputs, two image views and a title bar,
 * where captionText is enabled only while both inputs hold text. createBinding inflates the layout
 * and verifies its views. initListener obtains the UserViewModel, and initData wires click
 * listeners, checkbox listeners and one text watcher shared by both inputs. initView then sets the
 * initial enabled state of captionText. Every init method reads binding, so binding must already
 * hold createBinding's result.
 */
package com.ys.yunfan.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.u2_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.ys.yunfan.ui.base.BaseActivity;


import common.IncludeTitleBarBinding;

import app.binding.CheckboxEditBinding;

import app.ui.listener.UpdatePasswordCheckListener;
import app.ui.listener.UpdatePasswordClickListener;

import app.coroutine.AppUtils;

import app.device2.UserViewModel;

/**
 * 更新密码界面
 */
public class UpdatePasswordActivity extends BaseActivity<CheckboxEditBinding> {
    public static final int DEFAULT_FLAG = 0;
    /**
     * viewModel stays null until initListener assigns it, so nothing may use it before then.
     */
    public UserViewModel viewModel;

    @Override
    public final void initListener() {
        // A ViewModelProvider scoped to this activity keeps returning the same UserViewModel
        // across configuration changes.
        viewModel = new ViewModelProvider(this).get(UserViewModel.class);
    }

    @Override
    public final void initData() {
        ((ShapeConstraintLayout) binding.toolbarBinding.root).setOnClickListener(new UpdatePasswordClickListener(this, 0));
        // Click listener indexes are 0 for the title bar root (just above), 1 for avatarImage, 2
        // for iconImage and 3 for captionText further down.
        binding.avatarImage.setOnClickListener(new UpdatePasswordClickListener(this, 1));
        binding.iconImage.setOnClickListener(new UpdatePasswordClickListener(this, 2));
        // The checkbox listeners number themselves separately: 0 for firstCheckBox and 1 for
        // secondCheckBox, independent of the click listener indexes.
        binding.firstCheckBox.setOnCheckedChangeListener(new UpdatePasswordCheckListener(this, 0));
        binding.secondCheckBox.setOnCheckedChangeListener(new UpdatePasswordCheckListener(this, 1));

        // A single watcher instance is added to both inputs, so typing in either one reaches the
        // same object.
        u2_2 textWatcher = new u2_2(6, this);
        binding.nameInput.addTextChangedListener(textWatcher);
        binding.emailInput.addTextChangedListener(textWatcher);
        // updateSubmitEnabled controls whether captionText is enabled, and a disabled view ignores
        // taps, so this listener only hears taps while captionText is enabled.
        binding.captionText.setOnClickListener(new UpdatePasswordClickListener(this, 3));
    }

    @Override
    public final void initView() {
        updateSubmitEnabled();
    }

    /**
     * Both inputs must be non-empty. For example, "abc" and "" disables captionText, while "abc"
     * and "xyz" enables it.
     */
    public final void updateSubmitEnabled() {
        binding.captionText.setEnabled(!String.valueOf(binding.nameInput.getText()).isEmpty()
                && !String.valueOf(binding.emailInput.getText()).isEmpty());
    }

    /**
     * Builds the CheckboxEditBinding by looking up each required view in a fixed order and throws
     * on the first one that is absent.
     */
    @Override
    public final d1.a_2 createBinding() {
        // The layout is inflated with no parent and is not attached to any container.
        View rootView = getLayoutInflater().inflate(2131427381, null, false);
        // id is updated before every lookup, so on failure it still holds the identifier of the
        // view that came back null.
        int id = 2131230881;
        // The checkboxes are looked up first, so a layout missing both of them reports the first
        // checkbox's id.
        CheckBox firstCheckBox = (CheckBox) AppUtils.findChildViewById(rootView, 2131230881);
        if (firstCheckBox != null) {
            id = 2131230882;
            CheckBox secondCheckBox = (CheckBox) AppUtils.findChildViewById(rootView, 2131230882);
            if (secondCheckBox != null) {
                id = 2131230903;
                if ((ConstraintLayout) AppUtils.findChildViewById(rootView, 2131230903) != null) {
                    id = 2131230907;
                    if ((ShapeConstraintLayout) AppUtils.findChildViewById(rootView, 2131230907) != null) {
                        id = 2131230908;
                        if ((ShapeConstraintLayout) AppUtils.findChildViewById(rootView, 2131230908) != null) {
                            id = 2131230912;
                            if ((ConstraintLayout) AppUtils.findChildViewById(rootView, 2131230912) != null) {
                                id = 2131230992;
                                EditText nameInput = (EditText) AppUtils.findChildViewById(rootView, 2131230992);
                                if (nameInput != null) {
                                    id = 2131230993;
                                    EditText emailInput =
                                            (EditText) AppUtils.findChildViewById(rootView, 2131230993);
                                    if (emailInput != null) {
                                        id = 2131231069;
                                        View titleBarView = AppUtils.findChildViewById(rootView, 2131231069);
                                        if (titleBarView != null) {
                                            IncludeTitleBarBinding toolbarBinding = new IncludeTitleBarBinding(29,
                                                    (ShapeConstraintLayout) titleBarView);
                                            id = 2131231090;
                                            ImageView avatarImage =
                                                    (ImageView) AppUtils.findChildViewById(rootView, 2131231090);
                                            if (avatarImage != null) {
                                                id = 2131231091;
                                                ImageView iconImage =
                                                        (ImageView) AppUtils.findChildViewById(rootView, 2131231091);
                                                if (iconImage != null) {
                                                    id = 2131231601;
                                                    TextView captionText =
                                                            (TextView) AppUtils.findChildViewById(rootView, 2131231601);
                                                    if (captionText != null) {
                                                        id = 2131231708;
                                                        if ((TextView) AppUtils.findChildViewById(rootView,
                                                                2131231708) != null) {
                                                            // Four container layouts and the final TextView were
                                                            // verified to exist but are not passed to the
                                                            // binding; only the views the screen uses are kept.
                                                            return new CheckboxEditBinding((ConstraintLayout) rootView,
                                                                    firstCheckBox, secondCheckBox, nameInput,
                                                                    emailInput, toolbarBinding, avatarImage, iconImage,
                                                                    captionText);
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
        // For example, if iconImage is absent, id is left at 2131231091 and the
        // NullPointerException message ends with that resource's name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
