/*
 * Collects typed text with a live character count and a submit control limited to between 1 and
 * 500 characters. initView gets the AiChatViewModel and focuses the input, and initData calls
 * updateCounter(0) so the control starts disabled and dimmed. initListener wires the title bar and
 * the submit control to ReportClickListener tags 0 and 1, and attaches a u2_2 watcher to the
 * input. updateCounter is the one place that turns a count into the counter text, the enabled
 * state and the alpha.
 */
package com.ys.yunfan.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.u2_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.ys.yunfan.ui.base.BaseActivity;

import common.IncludeTitleBarBinding;

import app.binding.InputRowBinding;

import app.ui.listener.ReportClickListener;

import app.device2.AiChatViewModel;

import views.ViewUtils;

public class ReportActivity extends BaseActivity<InputRowBinding> {

    public static final int DEFAULT_COUNT = 0;
    public AiChatViewModel viewModel;

    @Override
    public final void initListener() {
        ShapeConstraintLayout shapeConstraintLayout = (ShapeConstraintLayout) binding.titleBar.root;
        shapeConstraintLayout.setOnClickListener(new ReportClickListener(this, 0));
        binding.label1.setOnClickListener(new ReportClickListener(this, 1));
        // This watcher instance is tagged 3 and given this activity.
        binding.input.addTextChangedListener(new u2_2(3, this));
    }

    @Override
    public final void initData() {
        // Starting the count at 0 disables the submit control until updateCounter is called again
        // with a count in range.
        updateCounter(0);
    }

    @Override
    public final void initView() {
        viewModel = new ViewModelProvider(this).get(AiChatViewModel.class);
        binding.input.requestFocus();
    }

    // Shows the typed length and allows submitting only 1 to 500 characters.
    public final void updateCounter(int count) {
        // Examples: a count of 0 or 501 disables the control at half opacity, while 1 or 500
        // enables it at full opacity. The alpha is set explicitly to match the enabled state.
        binding.label2.setText(getString(2131755123, Integer.valueOf(count)));
        boolean enabled = count > 0 && count <= 500;
        TextView button = binding.label1;
        button.setEnabled(enabled);
        binding.label1.setAlpha(enabled ? 1.0f : 0.5f);
    }

    // Looks up every required child view; the first missing one is reported by its resource name.
    @Override
    public final InputRowBinding createBinding() {
        // Four lookups are only required to exist and are not kept: the two ConstraintLayouts and
        // the two TextViews checked after the count text. The binding keeps the root, the submit
        // text, the input, the title bar and the count text.
        View view = getLayoutInflater().inflate(2131427375, null, false);
        int id = 2131230868;
        TextView submitButton = (TextView) ViewUtils.findChildViewById(view, 2131230868);
        if (submitButton != null) {
            id = 2131230904;
            if ((ConstraintLayout) ViewUtils.findChildViewById(view, 2131230904) != null) {
                id = 2131230912;
                if ((ConstraintLayout) ViewUtils.findChildViewById(view, 2131230912) != null) {
                    id = 2131230995;
                    EditText contentInput = (EditText) ViewUtils.findChildViewById(view, 2131230995);
                    if (contentInput != null) {
                        id = 2131231069;
                        View titleBarView = ViewUtils.findChildViewById(view, 2131231069);
                        if (titleBarView != null) {
                            IncludeTitleBarBinding titleBar = new IncludeTitleBarBinding(29, (ShapeConstraintLayout) titleBarView);
                            ConstraintLayout root = (ConstraintLayout) view;
                            id = 2131231595;
                            TextView countText = (TextView) ViewUtils.findChildViewById(view, 2131231595);
                            if (countText != null) {
                                id = 2131231692;
                                if ((TextView) ViewUtils.findChildViewById(view, 2131231692) != null) {
                                    id = 2131231708;
                                    if ((TextView) ViewUtils.findChildViewById(view, 2131231708) != null) {
                                        return new InputRowBinding(root, submitButton, contentInput, titleBar, countText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the lookup that returned null, so the exception message identifies the missing
        // view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
