/*
 * Phone number update screen with two inputs (queryInput and filterInput), a subtitle and a title
 * text, where titleText is enabled only while both inputs hold text. Unlike the other update
 * screens here, initListener sets that initial enabled state and initView obtains the
 * UserViewModel. initData attaches indexed click listeners and one text watcher shared by both
 * inputs, and createBinding inflates and verifies the layout.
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

import app.binding.SearchBarBinding;

import app.ui.listener.UpdatePhoneClickListener;
import app.ui.listener.VerifyCodeTimer;

import app.coroutine.AppUtils;

import app.device2.UserViewModel;

/**
 * 更新手机号界面
 */
public class UpdatePhoneActivity extends BaseActivity<SearchBarBinding> {
    public static final int DEFAULT_FLAG = 0;
    /**
     * This field stays null until initView runs, so any code reached earlier must not use it.
     */
    public UserViewModel viewModel;
    /**
     * Built during construction with argument 4, so it exists before any init method runs.
     */
    public final VerifyCodeTimer textWatcher = new VerifyCodeTimer(this, 4);

    @Override
    public final void initListener() {
        // This reads both inputs through binding, so binding must already be set. With both inputs
        // empty, titleText starts disabled.
        updateSubmitEnabled();
    }

    @Override
    public final void initData() {
        ((ShapeConstraintLayout) binding.toolbarBinding.root).setOnClickListener(new UpdatePhoneClickListener(this, 0));
        // One watcher instance is shared by both inputs, so an edit in either field reaches the
        // same object.
        u2_2 inputWatcher = new u2_2(7, this);
        binding.queryInput.addTextChangedListener(inputWatcher);
        binding.filterInput.addTextChangedListener(inputWatcher);
        // Listener indexes are 0 for the title bar root (above), 1 for subtitleText and 2 for
        // titleText.
        binding.subtitleText.setOnClickListener(new UpdatePhoneClickListener(this, 1));
        binding.titleText.setOnClickListener(new UpdatePhoneClickListener(this, 2));
    }

    @Override
    public final void initView() {
        // A ViewModelProvider scoped to this activity returns the same UserViewModel across
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(UserViewModel.class);
    }

    /**
     * Example: a query of "1" with an empty filter gives false and disables titleText; titleText
     * is enabled only when both fields are non-empty.
     */
    public final void updateSubmitEnabled() {
        binding.titleText.setEnabled(!String.valueOf(binding.queryInput.getText()).isEmpty()
                && !String.valueOf(binding.filterInput.getText()).isEmpty());
    }

    /**
     * Inflates the layout and checks each required view in order, returning a SearchBarBinding
     * only when all of them are present.
     */
    @Override
    public final d1.a_2 createBinding() {
        View rootView = getLayoutInflater().inflate(2131427382, null, false);
        // Before each lookup, id is set to that lookup's identifier, so the exception at the end
        // names the first view that was missing.
        int id = 2131230903;
        if ((ConstraintLayout) AppUtils.findChildViewById(rootView, 2131230903) != null) {
            id = 2131230912;
            if ((ConstraintLayout) AppUtils.findChildViewById(rootView, 2131230912) != null) {
                id = 2131230914;
                if ((ShapeConstraintLayout) AppUtils.findChildViewById(rootView, 2131230914) != null) {
                    id = 2131230915;
                    if ((ShapeConstraintLayout) AppUtils.findChildViewById(rootView, 2131230915) != null) {
                        id = 2131230994;
                        EditText queryInput = (EditText) AppUtils.findChildViewById(rootView, 2131230994);
                        if (queryInput != null) {
                            id = 2131230997;
                            EditText filterInput = (EditText) AppUtils.findChildViewById(rootView, 2131230997);
                            if (filterInput != null) {
                                id = 2131231069;
                                View titleBarView = AppUtils.findChildViewById(rootView, 2131231069);
                                if (titleBarView != null) {
                                    IncludeTitleBarBinding toolbarBinding =
                                            new IncludeTitleBarBinding(29, (ShapeConstraintLayout) titleBarView);
                                    // This TextView and the one checked last are required to exist
                                    // but are not stored in the binding.
                                    id = 2131231577;
                                    if ((TextView) AppUtils.findChildViewById(rootView, 2131231577) != null) {
                                        id = 2131231601;
                                        TextView titleText =
                                                (TextView) AppUtils.findChildViewById(rootView, 2131231601);
                                        if (titleText != null) {
                                            id = 2131231653;
                                            TextView subtitleText =
                                                    (TextView) AppUtils.findChildViewById(rootView, 2131231653);
                                            if (subtitleText != null) {
                                                id = 2131231708;
                                                if ((TextView) AppUtils.findChildViewById(rootView,
                                                        2131231708) != null) {
                                                    return new SearchBarBinding((ConstraintLayout) rootView,
                                                            queryInput, filterInput, toolbarBinding, titleText,
                                                            subtitleText);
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
        // For example, a missing subtitleText leaves id at 2131231653, and the message carries
        // that resource's name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
