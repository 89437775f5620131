/*
 * Builds the change-password page from a view binding and hands its input events to listener
 * classes. createBinding inflates the layout and confirms, one ID at a time, that every view it
 * names is present, throwing on the first one that is not. initListener fetches the UserViewModel,
 * and initData attaches click and checked-change listeners that each receive this activity, so
 * they can read binding and viewModel. initData dereferences binding, so it needs createBinding's
 * result already stored.
 */
package com.ys.yunfan.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ys.yunfan.ui.base.BaseActivity;

import app.binding.EditPasswordBinding;

import app.ui.listener.EditPasswordClickListener;
import app.ui.listener.EditPasswordCheckedListener;

import app.coroutine.AppUtils;

import app.device2.UserViewModel;

@SuppressLint("GestureBackNavigation")
public class EditPasswordActivity extends BaseActivity<EditPasswordBinding> {
    public static final int DEFAULT_FLAG = 0;

    public UserViewModel viewModel;

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent and attachToRoot false, so the returned view is the layout's own
        // root, which the return statement below casts to ConstraintLayout.
        View root = getLayoutInflater().inflate(2131427363, null, false);
        int missingId;
        // missingId is updated before each lookup, so a break out of this labelled block leaves it
        // holding the ID of the first absent view.
        check:
        {
            missingId = 2131230876;
            CheckBox consNewPwd = (CheckBox) AppUtils.findChildViewById(root, 2131230876);
            if (consNewPwd == null) break check;
            missingId = 2131230879;
            CheckBox consOldPwd = (CheckBox) AppUtils.findChildViewById(root, 2131230879);
            if (consOldPwd == null) break check;
            missingId = 2131230905;
            // Both ConstraintLayouts checked here only have to exist; neither is passed to the
            // binding.
            if ((ConstraintLayout) AppUtils.findChildViewById(root, 2131230905) == null) break check;
            missingId = 2131230906;
            if ((ConstraintLayout) AppUtils.findChildViewById(root, 2131230906) == null) break check;
            missingId = 2131231066;
            ImageView btnOk = (ImageView) AppUtils.findChildViewById(root, 2131231066);
            if (btnOk == null) break check;
            missingId = 2131231593;
            TextView tvForget = (TextView) AppUtils.findChildViewById(root, 2131231593);
            if (tvForget == null) break check;
            missingId = 2131231673;
            EditText firstInput = (EditText) AppUtils.findChildViewById(root, 2131231673);
            if (firstInput == null) break check;
            missingId = 2131231677;
            EditText secondInput = (EditText) AppUtils.findChildViewById(root, 2131231677);
            if (secondInput == null) break check;
            missingId = 2131231683;
            if ((TextView) AppUtils.findChildViewById(root, 2131231683) == null) break check;
            missingId = 2131231708;
            if ((TextView) AppUtils.findChildViewById(root, 2131231708) == null) break check;
            missingId = 2131231811;
            if (AppUtils.findChildViewById(root, 2131231811) == null) break check;
            missingId = 2131231812;
            if (AppUtils.findChildViewById(root, 2131231812) == null) break check;
            return new EditPasswordBinding((ConstraintLayout) root, consNewPwd, consOldPwd, btnOk, tvForget,
                    firstInput, secondInput);
        }
        // getResourceName turns the numeric ID into its package:type/entry form for the exception
        // message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void initListener() {
        // A provider scoped to this activity returns the same UserViewModel for as long as the
        // activity's ViewModelStore lives, including across rotation.
        viewModel = new ViewModelProvider(this).get(UserViewModel.class);



    }

    @Override
    public final void initData() {


        // The int selects the action inside the shared listener class: 0 here for btnOk, 1 below
        // for tvForget.
        binding.btnOk.setOnClickListener(new EditPasswordClickListener(this, 0));

        // Indexes 0 and 1 tell the old-password and new-password checkboxes apart within one
        // listener class.
        binding.consOldPwd.setOnCheckedChangeListener(new EditPasswordCheckedListener(this, 0));

        binding.consNewPwd.setOnCheckedChangeListener(new EditPasswordCheckedListener(this, 1));

        binding.tvForget.setOnClickListener(new EditPasswordClickListener(this, 1));

    }

    @Override
    public final void initView() {

    }



}
