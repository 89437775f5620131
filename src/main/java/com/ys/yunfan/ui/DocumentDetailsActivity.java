/*
 * Renders a Userdossier into a profile form, either the one passed in the launching intent under
 * 'userdossier' or a new blank one. With a passed dossier the submit text is hidden; with a blank
 * one it is shown. initView fetches activity-scoped view models, initListener picks the dossier
 * and renders it through updateUserInfo, and initData gives each clickable view its own
 * DocumentDetailsClickListener. createBinding inflates the layout and fails fast with a
 * NullPointerException naming the first required view that is absent.
 */
package com.ys.yunfan.ui;

import android.view.View;
import android.widget.ImageView;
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
import com.ys.yunfan.ui.base.BaseActivity;

import common.IncludeTitleBarBinding;

import d1.a_2;

import app.binding.DocumentDetailsLayout;

import app.ui.dialog.ChoosePhotoDialogFragment;
import app.ui.dialog.DatePickerDialog;
import app.ui.dialog.DeviceSelectDialog;
import app.ui.dialog.EditInfoDialog;
import app.ui.dialog.InputTextDialog;
import app.ui.dialog.WheelPickerDialogFragment;

import helper.Logger2;

import app.ui.listener.DocumentDetailsClickListener;

import util.DateUtil;

import app.device2.ApiClientViewModel;
import app.device2.DeviceViewModel;
import app.device2.UserViewModel;

import viewutil.Views;

public class DocumentDetailsActivity extends BaseActivity<DocumentDetailsLayout> {
    public static final int DEFAULT_INDEX = 0;
    public ApiClientViewModel viewModel;
    public DeviceViewModel deviceViewModel;
    public Userdossier dossier;
    /**
     * Each dialog is created once with the activity and kept for its lifetime; go by the declared
     * type rather than the field name when picking one.
     */
    public final InputTextDialog nickNameDialog = new InputTextDialog();
    public final DatePickerDialog dateDialog = new DatePickerDialog();
    public final DeviceSelectDialog detailHelper = new DeviceSelectDialog();
    public final EditInfoDialog editInfoDialog = new EditInfoDialog();
    public final ChoosePhotoDialogFragment photoDialog = new ChoosePhotoDialogFragment();
    public final WheelPickerDialogFragment wheelDialog = new WheelPickerDialogFragment();

    @Override
    public final void initView() {
        // ViewModelProvider(this) scopes these view models to this activity, so the same instances
        // survive a configuration change.
        viewModel = new ViewModelProvider(this).get(ApiClientViewModel.class);
        deviceViewModel = new ViewModelProvider(this).get(DeviceViewModel.class);
        UserViewModel userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
    }

    @Override
    public final void initListener() {
        // hasExtra decides the mode for the whole screen. Both branches touch submitText, so
        // binding must already hold the inflated views when this runs.
        if (getIntent().hasExtra("userdossier")) {
            // The extra is cast to Userdossier, so a value of another type throws
            // ClassCastException at this point.
            dossier = (Userdossier) getIntent().getExtras().get("userdossier");
            ((DocumentDetailsLayout) binding).submitText.setVisibility(View.GONE);
        } else {
            // Without the extra a blank dossier is rendered, so every measurement shows '-', and
            // the submit text is made visible.
            dossier = new Userdossier();
            ((DocumentDetailsLayout) binding).submitText.setVisibility(View.VISIBLE);
            ((DocumentDetailsLayout) binding).submitText.setVisibility(View.VISIBLE);
        }
        // Rendering runs after the dossier is chosen in either branch, so the views always reflect
        // the dossier actually held.
        updateUserInfo();
    }

    /**
     * Each of the thirteen clickable views gets its own listener holding this activity and a code
     * from 0 to 12, each used once: title bar 0, optic axis 1, curvature 2, submit 3, then avatar
     * 4 through astigmia 12 in attach order.
     */
    @Override
    public final void initData() {
        ((ShapeConstraintLayout) ((DocumentDetailsLayout) binding).titleBar.root).setOnClickListener(new DocumentDetailsClickListener(this, 0));

        ((DocumentDetailsLayout) binding).avatarImage.setOnClickListener(new DocumentDetailsClickListener(this, 4));

        ((DocumentDetailsLayout) binding).genderLayout.setOnClickListener(new DocumentDetailsClickListener(this, 5));

        ((DocumentDetailsLayout) binding).birthdayLayout.setOnClickListener(new DocumentDetailsClickListener(this, 6));
        ((DocumentDetailsLayout) binding).optometryTimeText.setOnClickListener(new DocumentDetailsClickListener(this, 7));
        ((DocumentDetailsLayout) binding).deviceLayout.setOnClickListener(new DocumentDetailsClickListener(this, 8));
        ((DocumentDetailsLayout) binding).dossierLayout.setOnClickListener(new DocumentDetailsClickListener(this, 9));
        ((DocumentDetailsLayout) binding).wearingDurationLayout.setOnClickListener(new DocumentDetailsClickListener(this, 10));
        ((DocumentDetailsLayout) binding).myopiaLayout.setOnClickListener(new DocumentDetailsClickListener(this, 11));
        ((DocumentDetailsLayout) binding).astigmiaLayout.setOnClickListener(new DocumentDetailsClickListener(this, 12));
        ((DocumentDetailsLayout) binding).opticaxisLayout.setOnClickListener(new DocumentDetailsClickListener(this, 1));
        ((DocumentDetailsLayout) binding).curvatureLayout.setOnClickListener(new DocumentDetailsClickListener(this, 2));
        ((DocumentDetailsLayout) binding).submitText.setOnClickListener(new DocumentDetailsClickListener(this, 3));
    }

    /**
     * Copies the dossier into the views without changing it; unlike the binding screen, the device
     * name here comes from the dossier itself rather than from intent extras.
     */
    public final void updateUserInfo() {
        // A null dossier leaves every view unchanged.
        if (dossier == null) {
            return;
        }
        // Glide loads the avatar only when e_2.w returns false for the icon URL; otherwise the
        // image view keeps its current content.
        if (!e_2.w(dossier.getIconUrl())) {
            com.bumptech.glide.Glide.with(this)
                    .load(dossier.getIconUrl())
                    .into(((DocumentDetailsLayout) binding).avatarImage);
        }

        ((DocumentDetailsLayout) binding).nickNameText.setText(dossier.getNickName());
        ((DocumentDetailsLayout) binding).deviceNameText.setText(dossier.getDeviceName());
        // The wearing duration is written only when e_2.w returns false for it; otherwise the view
        // keeps its previous text, which on a first render is whatever the layout set.
        if (!e_2.w(dossier.getWearingDuration())) {
            ((DocumentDetailsLayout) binding).wearingDurationText.setText(dossier.getWearingDuration());
        }

        ((DocumentDetailsLayout) binding).ageText.setText(String.valueOf(Logger2.getAge(dossier.getBirthday())));
        ((DocumentDetailsLayout) binding).optometryTimeText.setText(getString(2131755392) + k_2.l(DateUtil.formatDate(dossier.getOptometryTime()), "-"));

        // Left values go through format resource 2131755649 and right values through 2131755650,
        // each with one argument; a null value becomes '-', e.g. a blank dossier yields '-' in all
        // eight measurement slots.
        String myopiaLeft = dossier.getMyopiaLeft();
        ((DocumentDetailsLayout) binding).myopiaLeftText.setText(getString(2131755649, myopiaLeft == null ? "-" : myopiaLeft));
        String myopiaRight = dossier.getMyopiaRight();
        ((DocumentDetailsLayout) binding).myopiaRightText.setText(getString(2131755650, myopiaRight == null ? "-" : myopiaRight));
        String astigmiaLeft = dossier.getAstigmiaLeft();
        ((DocumentDetailsLayout) binding).astigmiaLeftText.setText(getString(2131755649, astigmiaLeft == null ? "-" : astigmiaLeft));
        String astigmiaRight = dossier.getAstigmiaRight();
        ((DocumentDetailsLayout) binding).astigmiaRightText.setText(getString(2131755650, astigmiaRight == null ? "-" : astigmiaRight));

        String opticaxisLeft = dossier.getOpticaxisLeft();
        ((DocumentDetailsLayout) binding).opticaxisLeftText.setText(getString(2131755649, opticaxisLeft == null ? "-" : opticaxisLeft));
        String opticaxisRight = dossier.getOpticaxisRight();
        ((DocumentDetailsLayout) binding).opticaxisRightText.setText(getString(2131755650, opticaxisRight == null ? "-" : opticaxisRight));

        String curvatureLeft = dossier.getCurvatureLeft();
        ((DocumentDetailsLayout) binding).curvatureLeftText.setText(getString(2131755649, curvatureLeft == null ? "-" : curvatureLeft));
        String curvatureRight = dossier.getCurvatureRight();
        ((DocumentDetailsLayout) binding).curvatureRightText.setText(getString(2131755650, curvatureRight == null ? "-" : curvatureRight));
    }

    @Override
    public final a_2 createBinding() {
        // Inflated without a parent and not attached, so the returned root is detached.
        View rootView = getLayoutInflater().inflate(2131427362, null, false);
        int id;
        // Looks up every required child in turn; the id of the first missing one is reported below
        missingId:
        {
            // id is set before each lookup so that a break leaves it holding the failing id; the
            // first missing view ends the block and later ids go unchecked.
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
            // The title bar view is wrapped with the value 29 and must be a ShapeConstraintLayout,
            // or the cast throws ClassCastException.
            IncludeTitleBarBinding titleBar = new IncludeTitleBarBinding(29, (ShapeConstraintLayout) titleBarView);
            // Beyond the binding screen's views, this layout also requires an arrow image, an eye
            // data row, device and dossier rows and a submit text.
            id = 2131231099;
            ImageView arrowImage = (ImageView) Views.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }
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
            id = 2131231172;
            LinearLayout eyeDataLayout = (LinearLayout) Views.findChildViewById(rootView, id);
            if (eyeDataLayout == null) {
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
            ShapeLinearLayout deviceLayout = (ShapeLinearLayout) Views.findChildViewById(rootView, id);
            if (deviceLayout == null) {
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
            id = 2131231460;
            LinearLayout dossierLayout = (LinearLayout) Views.findChildViewById(rootView, id);
            if (dossierLayout == null) {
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
            // submitText is required because initListener toggles its visibility and initData
            // attaches a listener to it.
            id = 2131231601;
            TextView submitText = (TextView) Views.findChildViewById(rootView, id);
            if (submitText == null) {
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
            id = 2131231708;
            if ((TextView) Views.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // This is the last required lookup. After it, the root, cast to ConstraintLayout, and
            // the kept views are passed to the DocumentDetailsLayout constructor in its parameter
            // order.
            id = 2131231724;
            TextView wearingDurationText = (TextView) Views.findChildViewById(rootView, id);
            if (wearingDurationText == null) {
                break missingId;
            }
            return new DocumentDetailsLayout((ConstraintLayout) rootView, avatarImage, titleBar,
                    arrowImage, astigmiaLayout, curvatureLayout, eyeDataLayout,
                    myopiaLayout, opticaxisLayout, birthdayLayout, deviceLayout,
                    genderLayout, dossierLayout, wearingDurationLayout,
                    ageText, astigmiaLeftText, astigmiaRightText, submitText,
                    curvatureLeftText, curvatureRightText, deviceNameText,
                    myopiaLeftText, myopiaRightText, nickNameText,
                    opticaxisLeftText, opticaxisRightText, optometryTimeText,
                    wearingDurationText);
        }
        // Reached only through a break: the failing id becomes its full resource name in the
        // message, and the throw stops the screen before any view is used.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
