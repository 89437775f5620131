/*
 * Renders a user dossier form together with a device name and MAC taken from the launching intent.
 * The form starts from an empty Userdossier. initView fetches activity-scoped view models,
 * initListener fills deviceInfo and the blank dossier and renders them, and initData gives each
 * clickable view its own DocumentBindingClickListener. updateUserInfo is the single path from the
 * dossier to the screen, and it runs again when a result for request code 1 brings back a
 * replacement dossier. Back presses go through a confirmation dialog until the public backPressed
 * flag is true, and createBinding fails fast with a NullPointerException naming the first required
 * view the layout lacks.
 */
package com.ys.yunfan.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.e_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.ttnet.org.chromium.base.k_2;
import com.ys.yunfan.data.Userdossier;
import com.ys.yunfan.data.response.DeviceInfo;
import com.ys.yunfan.ui.base.BaseActivity;

import common.IncludeTitleBarBinding;

import d1.a_2;

import app.binding.DocumentBindingLayout;

import app.ui.dialog.ChoosePhotoDialogFragment;
import app.ui.dialog.ConfirmDialogFragment;
import app.ui.dialog.DatePickerDialog;
import app.ui.dialog.EditInfoDialog;
import app.ui.dialog.InputTextDialog;
import app.ui.dialog.WheelPickerDialogFragment;

import helper.Logger2;

import app.ui.listener.DocumentBindingClickListener;
import app.ui.listener.DocumentBindingInfoCallback;

import util.DateUtil;

import app.device2.ApiClientViewModel;
import app.device2.DeviceViewModel;
import app.device2.UserViewModel;

import viewutil.Views;

public class DocumentBindingActivity extends BaseActivity<DocumentBindingLayout> {
    public static final int DEFAULT_INDEX = 0;
    public ApiClientViewModel viewModel;
    public DeviceViewModel deviceViewModel;
    public DeviceInfo deviceInfo;
    public Userdossier dossier;
    /**
     * Each dialog is built once when the activity is constructed and held for its whole lifetime;
     * the field names do not follow the dialog types, so go by the declared type when wiring one
     * up.
     */
    public final InputTextDialog nameHelper = new InputTextDialog();
    public final DatePickerDialog mailHelper = new DatePickerDialog();
    public final EditInfoDialog sizeHelper = new EditInfoDialog();
    public final ChoosePhotoDialogFragment timeHelper = new ChoosePhotoDialogFragment();
    public final WheelPickerDialogFragment phoneHelper = new WheelPickerDialogFragment();
    // 退出弹窗
    public final ConfirmDialogFragment exitDialog = new ConfirmDialogFragment();
    /**
     * Starts false, and no method in this class assigns it, so onBackPressed keeps showing the
     * exit dialog until other code sets this public flag to true.
     */
    public boolean backPressed = false;
    @Override
    public final void initView() {
        // ViewModelProvider(this) scopes each view model to this activity, so the same instances
        // come back after a configuration change instead of fresh ones.
        viewModel = new ViewModelProvider(this).get(ApiClientViewModel.class);
        deviceViewModel = new ViewModelProvider(this).get(DeviceViewModel.class);
        UserViewModel userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
    }

    @Override
    public final void initListener() {
        // deviceInfo must be assigned before updateUserInfo runs, because that method reads the
        // device name from it and would fail on a null deviceInfo.
        deviceInfo = new DeviceInfo();
        // The launching intent must carry extras; both values are cast to String, so a value of
        // another type throws ClassCastException, while a missing key yields null, which is passed
        // to the setter.
        String name = (String) getIntent().getExtras().get("name");
        String mac = (String) getIntent().getExtras().get("mac");
        deviceInfo.setDeviceName(name);
        deviceInfo.setMac(mac);

        // The form starts from a blank dossier, so a first render shows '-' in every measurement
        // slot; a replacement arrives through onActivityResult.
        dossier = new Userdossier();
        updateUserInfo();
    }

    /**
     * Each clickable view gets its own DocumentBindingClickListener holding this activity and an
     * integer code; the twelve views use codes 0 to 11, each exactly once: title bar 0, curvature
     * row 1, save text 2, then 3 to 11 in attach order from the avatar to the optic-axis row.
     */
    @Override
    public final void initData() {
        ((ShapeConstraintLayout) ((DocumentBindingLayout) binding).titleBar.root).setOnClickListener(new DocumentBindingClickListener(this, 0));

        ((DocumentBindingLayout) binding).avatarImage.setOnClickListener(new DocumentBindingClickListener(this, 3));

        ((DocumentBindingLayout) binding).genderLayout.setOnClickListener(new DocumentBindingClickListener(this, 4));

        ((DocumentBindingLayout) binding).actionText.setOnClickListener(new DocumentBindingClickListener(this, 5));

        ((DocumentBindingLayout) binding).wearingDurationLayout.setOnClickListener(new DocumentBindingClickListener(this, 6));

        ((DocumentBindingLayout) binding).birthdayLayout.setOnClickListener(new DocumentBindingClickListener(this, 7));

        ((DocumentBindingLayout) binding).optometryTimeText.setOnClickListener(new DocumentBindingClickListener(this, 8));

        ((DocumentBindingLayout) binding).myopiaLayout.setOnClickListener(new DocumentBindingClickListener(this, 9));
        ((DocumentBindingLayout) binding).astigmiaLayout.setOnClickListener(new DocumentBindingClickListener(this, 10));

        ((DocumentBindingLayout) binding).opticaxisLayout.setOnClickListener(new DocumentBindingClickListener(this, 11));

        ((DocumentBindingLayout) binding).curvatureLayout.setOnClickListener(new DocumentBindingClickListener(this, 1));

        ((DocumentBindingLayout) binding).saveText.setOnClickListener(new DocumentBindingClickListener(this, 2));
    }

    @Override
    public final void onBackPressed() {
            // On the first back press the confirmation dialog appears instead of the activity
            // finishing; super.onBackPressed runs only once backPressed has been set to true.
            if (!backPressed) {
                showExitDialog();
            } else {
                super.onBackPressed();
            }
    }

    public final void showExitDialog() {
        // The same fragment instance is reused for every back press, so it is configured and shown
        // only when exitDialog.o() returns false; otherwise the call does nothing.
        if (!exitDialog.o()) {
            exitDialog.showCancel = true;
            exitDialog.title = getString(2131755579);
            exitDialog.message = getString(2131755155);
            // The callback receives this activity and the code 0, and is reassigned on every show
            // along with the title and message strings.
            exitDialog.listener = new DocumentBindingInfoCallback(this, 0);
            exitDialog.X(u(), tag);
        }
    }

    /**
     * Copies the dossier and the device name into the views without changing the dossier, so it
     * can run again after any replacement. The age text shows String.valueOf of whatever
     * Logger2.getAge returns for the birthday, the wearing duration is written unconditionally,
     * and the optometry line joins a label string with k_2.l applied to the formatted date and
     * '-'.
     */
    public final void updateUserInfo() {
        // A null dossier leaves every view as it was; this is the path taken when onActivityResult
        // reads a missing 'userdossier' extra.
        if (dossier == null) {
            return;
        }
        // The avatar is requested through Glide only when e_2.w returns false for the icon URL;
        // otherwise the image view keeps whatever it already shows.
        if (!e_2.w(dossier.getIconUrl())) {
            com.bumptech.glide.Glide.with(this)
                    .load(dossier.getIconUrl())
                    .into(((DocumentBindingLayout) binding).avatarImage);
        }

        ((DocumentBindingLayout) binding).nickNameText.setText(dossier.getNickName());
        ((DocumentBindingLayout) binding).deviceNameText.setText(deviceInfo.getDeviceName());

        ((DocumentBindingLayout) binding).wearingDurationText.setText(dossier.getWearingDuration());
        ((DocumentBindingLayout) binding).ageText.setText(String.valueOf(Logger2.getAge(dossier.getBirthday())));
        ((DocumentBindingLayout) binding).optometryTimeText.setText(getString(2131755392) + k_2.l(DateUtil.formatDate(dossier.getOptometryTime()), "-"));

        // Each measurement passes through a one-argument format string: left values use resource
        // 2131755649 and right values 2131755650, and a null value becomes '-'. A blank dossier
        // therefore shows '-' in all eight slots (myopia, astigmia, optic axis and curvature, left
        // and right).
        String myopiaLeft = dossier.getMyopiaLeft();
        ((DocumentBindingLayout) binding).myopiaLeftText.setText(getString(2131755649, myopiaLeft == null ? "-" : myopiaLeft));
        String myopiaRight = dossier.getMyopiaRight();
        ((DocumentBindingLayout) binding).myopiaRightText.setText(getString(2131755650, myopiaRight == null ? "-" : myopiaRight));
        String astigmiaLeft = dossier.getAstigmiaLeft();
        ((DocumentBindingLayout) binding).astigmiaLeftText.setText(getString(2131755649, astigmiaLeft == null ? "-" : astigmiaLeft));
        String astigmiaRight = dossier.getAstigmiaRight();
        ((DocumentBindingLayout) binding).astigmiaRightText.setText(getString(2131755650, astigmiaRight == null ? "-" : astigmiaRight));

        String opticaxisLeft = dossier.getOpticaxisLeft();
        ((DocumentBindingLayout) binding).opticaxisLeftText.setText(getString(2131755649, opticaxisLeft == null ? "-" : opticaxisLeft));
        String opticaxisRight = dossier.getOpticaxisRight();
        ((DocumentBindingLayout) binding).opticaxisRightText.setText(getString(2131755650, opticaxisRight == null ? "-" : opticaxisRight));

        // Each pair writes only its own two views, so these pairs can be reordered without
        // changing the result.
        String curvatureLeft = dossier.getCurvatureLeft();
        ((DocumentBindingLayout) binding).curvatureLeftText.setText(getString(2131755649, curvatureLeft == null ? "-" : curvatureLeft));
        String curvatureRight = dossier.getCurvatureRight();
        ((DocumentBindingLayout) binding).curvatureRightText.setText(getString(2131755650, curvatureRight == null ? "-" : curvatureRight));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 2 replaces the dossier; for example, request 1 with
        // result 0, or any other request code, leaves the dossier and views as they are.
        switch (requestCode) {
            case 1:
                if (resultCode == 2) {
                    // data must be non-null and its extras must hold a Userdossier under
                    // 'userdossier'; a missing key gives null, which updateUserInfo then ignores.
                    dossier = (Userdossier) data.getExtras().get("userdossier");
                    updateUserInfo();
                }
                break;
        }
    }

    @Override
    public final a_2 createBinding() {
        // Inflated with no parent and attachToRoot false, so the root comes back detached and
        // carries no layout params from a parent.
        View rootView = getLayoutInflater().inflate(2131427361, null, false);
        int id;
        // Looks up every required child in turn; the id of the first missing one is reported below
        missingId:
        {
            // id is reassigned before every lookup so that after a break it still holds the id
            // that failed; the first missing view exits the block, and later ids are never
            // checked.
            id = 2131230912;
            if ((ConstraintLayout) Views.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131231067;
            ShapeableImageView avatarImage = (ShapeableImageView) Views.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }
            id = 2131231069;
            View titleBarView = Views.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            // The title bar view is wrapped in IncludeTitleBarBinding with the value 29; the cast
            // requires that view to be a ShapeConstraintLayout, or it throws ClassCastException
            // here.
            IncludeTitleBarBinding titleBar = new IncludeTitleBarBinding(29, (ShapeConstraintLayout) titleBarView);
            id = 2131231132;
            LinearLayout astigmiaLayout = (LinearLayout) Views.findChildViewById(rootView, id);
            if (astigmiaLayout == null) {
                break missingId;
            }
            id = 2131231145;
            LinearLayout curvatureLayout = (LinearLayout) Views.findChildViewById(rootView, id);
            if (curvatureLayout == null) {
                break missingId;
            }
            id = 2131231173;
            LinearLayout myopiaLayout = (LinearLayout) Views.findChildViewById(rootView, id);
            if (myopiaLayout == null) {
                break missingId;
            }
            id = 2131231175;
            LinearLayout opticaxisLayout = (LinearLayout) Views.findChildViewById(rootView, id);
            if (opticaxisLayout == null) {
                break missingId;
            }
            id = 2131231437;
            ShapeLinearLayout birthdayLayout = (ShapeLinearLayout) Views.findChildViewById(rootView, id);
            if (birthdayLayout == null) {
                break missingId;
            }
            id = 2131231442;
            if ((ShapeLinearLayout) Views.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131231449;
            ShapeLinearLayout genderLayout = (ShapeLinearLayout) Views.findChildViewById(rootView, id);
            if (genderLayout == null) {
                break missingId;
            }
            id = 2131231454;
            if ((ShapeLinearLayout) Views.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131231465;
            ShapeLinearLayout wearingDurationLayout = (ShapeLinearLayout) Views.findChildViewById(rootView, id);
            if (wearingDurationLayout == null) {
                break missingId;
            }
            id = 2131231575;
            TextView ageText = (TextView) Views.findChildViewById(rootView, id);
            if (ageText == null) {
                break missingId;
            }
            id = 2131231578;
            TextView astigmiaLeftText = (TextView) Views.findChildViewById(rootView, id);
            if (astigmiaLeftText == null) {
                break missingId;
            }
            id = 2131231579;
            TextView astigmiaRightText = (TextView) Views.findChildViewById(rootView, id);
            if (astigmiaRightText == null) {
                break missingId;
            }
            id = 2131231597;
            TextView actionText = (TextView) Views.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }
            id = 2131231608;
            TextView curvatureLeftText = (TextView) Views.findChildViewById(rootView, id);
            if (curvatureLeftText == null) {
                break missingId;
            }
            id = 2131231609;
            TextView curvatureRightText = (TextView) Views.findChildViewById(rootView, id);
            if (curvatureRightText == null) {
                break missingId;
            }
            id = 2131231623;
            TextView deviceNameText = (TextView) Views.findChildViewById(rootView, id);
            if (deviceNameText == null) {
                break missingId;
            }
            id = 2131231670;
            TextView myopiaLeftText = (TextView) Views.findChildViewById(rootView, id);
            if (myopiaLeftText == null) {
                break missingId;
            }
            id = 2131231671;
            TextView myopiaRightText = (TextView) Views.findChildViewById(rootView, id);
            if (myopiaRightText == null) {
                break missingId;
            }
            id = 2131231674;
            TextView nickNameText = (TextView) Views.findChildViewById(rootView, id);
            if (nickNameText == null) {
                break missingId;
            }
            id = 2131231678;
            TextView opticaxisLeftText = (TextView) Views.findChildViewById(rootView, id);
            if (opticaxisLeftText == null) {
                break missingId;
            }
            id = 2131231679;
            TextView opticaxisRightText = (TextView) Views.findChildViewById(rootView, id);
            if (opticaxisRightText == null) {
                break missingId;
            }
            id = 2131231680;
            TextView optometryTimeText = (TextView) Views.findChildViewById(rootView, id);
            if (optometryTimeText == null) {
                break missingId;
            }
            id = 2131231696;
            TextView saveText = (TextView) Views.findChildViewById(rootView, id);
            if (saveText == null) {
                break missingId;
            }
            id = 2131231708;
            if ((TextView) Views.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // This is the last required lookup. After it, the root, cast to ConstraintLayout, and
            // every kept view go to the DocumentBindingLayout constructor in the order its
            // parameters expect.
            id = 2131231724;
            TextView wearingDurationText = (TextView) Views.findChildViewById(rootView, id);
            if (wearingDurationText == null) {
                break missingId;
            }
            return new DocumentBindingLayout((ConstraintLayout) rootView, avatarImage, titleBar,
                    astigmiaLayout, curvatureLayout, myopiaLayout, opticaxisLayout,
                    birthdayLayout, genderLayout, wearingDurationLayout,
                    ageText, astigmiaLeftText, astigmiaRightText, actionText,
                    curvatureLeftText, curvatureRightText, deviceNameText,
                    myopiaLeftText, myopiaRightText, nickNameText,
                    opticaxisLeftText, opticaxisRightText, optometryTimeText,
                    saveText, wearingDurationText);
        }
        // Reached only through a break: the failing id is turned into its full resource name for
        // the message, and the NullPointerException stops the activity from running with an
        // incomplete layout.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
