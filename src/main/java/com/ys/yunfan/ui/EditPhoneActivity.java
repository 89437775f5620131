/*
 * Builds the change-phone-number page. createBinding inflates the layout, checks each required
 * view in turn and throws on the first missing one. initListener fetches the UserViewModel, and
 * initData routes four clickable views to one click-listener class, told apart by index 0 to 3.
 * Each listener receives this activity, giving it access to binding, viewModel and the public
 * countryCodeDialog and clickListener fields. initData reads binding, so createBinding's result
 * must be in place first.
 */
package com.ys.yunfan.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ys.yunfan.ui.base.BaseActivity;

import app.binding.EditPhoneBinding;

import app.ui.listener.EditPhoneClickListener;
import app.ui.listener.VerifyCodeTimer;

import app.coroutine.AppUtils;

import app.ui.dialog.CountryCodeDialog;

import app.device2.UserViewModel;

public class EditPhoneActivity extends BaseActivity<EditPhoneBinding> {
    public static final int DEFAULT_FLAG = 0;

    public CountryCodeDialog countryCodeDialog;

    public UserViewModel viewModel;

    /**
     * Built in the field initializer with this activity and index 0, so it exists before any
     * lifecycle callback runs.
     */
    public final VerifyCodeTimer clickListener = new VerifyCodeTimer(this, 0);

    @Override
    public final ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(2131427364, null, false);
        int missingId;
        check:
        {
            missingId = 2131230909;
            if ((ConstraintLayout) AppUtils.findChildViewById(root, 2131230909) == null) break check;
            missingId = 2131230915;
            if ((ConstraintLayout) AppUtils.findChildViewById(root, 2131230915) == null) break check;
            missingId = 2131231066;
            ImageView btnOk = (ImageView) AppUtils.findChildViewById(root, 2131231066);
            if (btnOk == null) break check;
            missingId = 2131231577;
            TextView tvCode = (TextView) AppUtils.findChildViewById(root, 2131231577);
            if (tvCode == null) break check;
            missingId = 2131231594;
            TextView consCode = (TextView) AppUtils.findChildViewById(root, 2131231594);
            if (consCode == null) break check;
            missingId = 2131231653;
            TextView btnGetCode = (TextView) AppUtils.findChildViewById(root, 2131231653);
            if (btnGetCode == null) break check;
            missingId = 2131231708;
            if ((TextView) AppUtils.findChildViewById(root, 2131231708) == null) break check;
            missingId = 2131231716;
            EditText firstInput = (EditText) AppUtils.findChildViewById(root, 2131231716);
            if (firstInput == null) break check;
            missingId = 2131231718;
            EditText secondInput = (EditText) AppUtils.findChildViewById(root, 2131231718);
            if (secondInput == null) break check;
            missingId = 2131231811;
            // The last three lookups are presence checks only; their views are not passed to
            // EditPhoneBinding.
            if (AppUtils.findChildViewById(root, 2131231811) == null) break check;
            missingId = 2131231812;
            if (AppUtils.findChildViewById(root, 2131231812) == null) break check;
            missingId = 2131231819;
            if (AppUtils.findChildViewById(root, 2131231819) == null) break check;
            return new EditPhoneBinding((ConstraintLayout) root, btnOk, tvCode, consCode, btnGetCode,
                    firstInput, secondInput);
        }
        // Reached only through a break; the ID is converted to its resource name for the exception
        // text.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    @Override
    public final void initListener() {
        // Scoped to this activity, so the listeners see the same instance across rotation.
        viewModel = new ViewModelProvider(this).get(UserViewModel.class);

    }

    @Override
    public final void initData() {



        // Index 0 to 3 picks the action for btnOk, consCode, btnGetCode and countryCodeText
        // respectively.
        binding.btnOk.setOnClickListener(new EditPhoneClickListener(this, 0));

        binding.consCode.setOnClickListener(new EditPhoneClickListener(this, 1));

        binding.btnGetCode.setOnClickListener(new EditPhoneClickListener(this, 2));

        binding.countryCodeText.setOnClickListener(new EditPhoneClickListener(this, 3));

    }

    @Override
    public final void initView() {


    }
}
