/*
 * Profile screen that shows an avatar, nickname and email and makes its rows and avatar tappable.
 * createBinding inflates and verifies the layout, initListener obtains the UserViewModel, and
 * initData attaches eight indexed click listeners. onResume calls refreshUserInfo, so the header
 * is re-read from LoginManagerHolder.instance every time the screen returns to the foreground.
 * Three dialog objects are created once with the activity and kept in fields for its whole
 * lifetime.
 */
package com.ys.yunfan.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.manager.r_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.ttnet.org.chromium.base.k_2;
import com.ys.yunfan.data.response.UserInfo;
import com.ys.yunfan.ui.base.BaseActivity;


import common.IncludeTitleBarBinding;

import app.binding.ProfileHeaderBinding;

import app.device.LoginManagerHolder;

import app.ui.listener.UserInfoClickListener;

import app.coroutine.AppUtils;

import app.ui.dialog.ChoosePhotoDialogFragment;
import app.ui.dialog.ConfirmDialogFragment;
import app.ui.dialog.InputTextDialog;

import app.device2.UserViewModel;

public class UserInfoActivity extends BaseActivity<ProfileHeaderBinding> {

    public static final int DEFAULT_FLAG = 0;
    /**
     * This field is null until initListener assigns it through a ViewModelProvider scoped to this
     * activity.
     */
    public UserViewModel viewModel;
    /**
     * Each of these three fields is created when the activity is constructed, giving one instance
     * per activity.
     */
    public final InputTextDialog nicknameHolder = new InputTextDialog();
    public final ChoosePhotoDialogFragment emailHolder = new ChoosePhotoDialogFragment();
    public final ConfirmDialogFragment iconHolder = new ConfirmDialogFragment();

    @Override
    public final void initListener() {
        viewModel = new ViewModelProvider(this).get(UserViewModel.class);
    }

    @Override
    public final void initData() {
        ((ShapeConstraintLayout) binding.titleBar.root).setOnClickListener(new UserInfoClickListener(this, 0));
        // The index order does not follow row order: 0 is the title bar root, row1 gets 1, row4
        // gets 2, row3 gets 3, avatar 4, row2 5, row5 6 and label2 7. Keep each index paired with
        // its view when reordering.
        binding.row1.setOnClickListener(new UserInfoClickListener(this, 1));
        binding.row4.setOnClickListener(new UserInfoClickListener(this, 2));
        binding.row3.setOnClickListener(new UserInfoClickListener(this, 3));
        binding.avatar.setOnClickListener(new UserInfoClickListener(this, 4));
        binding.row2.setOnClickListener(new UserInfoClickListener(this, 5));
        binding.row5.setOnClickListener(new UserInfoClickListener(this, 6));
        binding.label2.setOnClickListener(new UserInfoClickListener(this, 7));
    }

    @Override
    public final void initView() {
    }

    /**
     * Does nothing unless the holder's c field is true. When the activity has already been
     * destroyed, it also skips all view updates.
     */
    public final void refreshUserInfo() {
        r_2 loginManager = LoginManagerHolder.instance;
        if (loginManager.c) {
            UserInfo model = loginManager.f();
            // Glide refuses to start a load for a destroyed activity, so the destroyed check comes
            // before both image branches and the text updates.
            if (!isDestroyed()) {
                // When k_2.E returns true for the icon URL, a fixed drawable resource is shown and
                // no Glide load starts.
                if (k_2.E(model.getIconUrl())) {
                    binding.avatar.setImageResource(2131165484);
                } else {
                    // Glide.with(this) ties the request to this activity's lifecycle, and into()
                    // replaces whatever image the avatar showed before.
                    com.bumptech.glide.Glide.with(this).load(model.getIconUrl()).into(binding.avatar);
                }
                // label3 shows the nickname and label1 the email; label2 is the tappable label
                // wired in initData and is not changed here.
                binding.label3.setText(model.getNickName());
                binding.label1.setText(model.getEmail());
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshing on each resume, not once in initView, means any change to the holder's data
        // shows up whenever the screen comes back to the front.
        refreshUserInfo();
    }

    /**
     * Builds the ProfileHeaderBinding by looking up each required view in order and throws on the
     * first one that is absent.
     */
    @Override
    public final d1.a_2 createBinding() {
        // The layout is inflated with no parent and is not attached to any container.
        View rootView = getLayoutInflater().inflate(2131427383, null, false);
        // id is set before each lookup, so after a failed lookup it still names the missing view.
        int id = 2131230912;
        if ((ConstraintLayout) AppUtils.findChildViewById(rootView, 2131230912) != null) {
            id = 2131231067;
            ShapeableImageView avatar = (ShapeableImageView) AppUtils.findChildViewById(rootView, 2131231067);
            if (avatar != null) {
                id = 2131231069;
                View titleBarView = AppUtils.findChildViewById(rootView, 2131231069);
                if (titleBarView != null) {
                    IncludeTitleBarBinding titleBar =
                            new IncludeTitleBarBinding(29, (ShapeConstraintLayout) titleBarView);
                    id = 2131231444;
                    ShapeLinearLayout row1 = (ShapeLinearLayout) AppUtils.findChildViewById(rootView, 2131231444);
                    if (row1 != null) {
                        id = 2131231449;
                        ShapeLinearLayout row2 = (ShapeLinearLayout) AppUtils.findChildViewById(rootView, 2131231449);
                        if (row2 != null) {
                            id = 2131231453;
                            ShapeLinearLayout row3 =
                                    (ShapeLinearLayout) AppUtils.findChildViewById(rootView, 2131231453);
                            if (row3 != null) {
                                id = 2131231454;
                                // This row and the final TextView are checked for presence but not
                                // stored in the binding.
                                if ((ShapeLinearLayout) AppUtils.findChildViewById(rootView, 2131231454) != null) {
                                    id = 2131231455;
                                    ShapeLinearLayout row4 =
                                            (ShapeLinearLayout) AppUtils.findChildViewById(rootView, 2131231455);
                                    if (row4 != null) {
                                        id = 2131231492;
                                        ShapeLinearLayout row5 =
                                                (ShapeLinearLayout) AppUtils.findChildViewById(rootView, 2131231492);
                                        if (row5 != null) {
                                            id = 2131231633;
                                            TextView label1 =
                                                    (TextView) AppUtils.findChildViewById(rootView, 2131231633);
                                            if (label1 != null) {
                                                id = 2131231661;
                                                TextView label2 =
                                                        (TextView) AppUtils.findChildViewById(rootView, 2131231661);
                                                if (label2 != null) {
                                                    id = 2131231674;
                                                    TextView label3 =
                                                            (TextView) AppUtils.findChildViewById(rootView, 2131231674);
                                                    if (label3 != null) {
                                                        id = 2131231708;
                                                        if ((TextView) AppUtils.findChildViewById(rootView,
                                                                2131231708) != null) {
                                                            return new ProfileHeaderBinding((ConstraintLayout) rootView,
                                                                    avatar, titleBar, row1, row2, row3, row4, row5,
                                                                    label1, label2, label3);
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
        // For example, if label2 is absent, id stays at 2131231661 and the exception message
        // carries that resource's name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
