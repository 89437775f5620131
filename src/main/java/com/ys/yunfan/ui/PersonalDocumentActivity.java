/*
 * Fetches one dossier record for the current device and shows it on a page: avatar, nickname,
 * title, age, wearing duration, optometry time, and four left/right pairs of eye values. initView
 * gets the ApiClientViewModel. initData reads the dossier id from DeviceManagerHolder's current
 * device and queues a getUserDossier call through that view model's holder, wrapping a
 * DispatchCallback in a UserDossierCallback. bindDossier reads the public dossier field and writes
 * each value into the views that createBinding looked up. It does nothing while that field is
 * null. initListener gives each tappable row, card and text its own PersonalDocumentClickListener,
 * tagged with a distinct integer.
 */
package com.ys.yunfan.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.e_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.ttnet.org.chromium.base.k_2;
import com.ys.yunfan.data.Userdossier;
import com.ys.yunfan.data.response.DeviceInfo;
import com.ys.yunfan.ui.base.BaseActivity;

import app.api.ApiClientHolder;

import common.IncludeTitleBarBinding;

import app.binding.PersonalDocumentBinding;

import app.device.DeviceManager;
import app.device.DeviceManagerHolder;

import app.ui.dialog.ChoosePhotoDialogFragment;
import app.ui.dialog.DatePickerDialog;
import app.ui.dialog.EditInfoDialog;
import app.ui.dialog.InputTextDialog;
import app.ui.dialog.WheelPickerDialogFragment;

import helper.Logger2;

import app.ui.listener.DispatchCallback;
import app.ui.listener.PersonalDocumentClickListener;

import util.DateUtil;

import app.device2.ApiClientViewModel;
import app.device2.DeviceViewModel;
import app.device2.UserDossierCallback;
import app.device2.UserViewModel;

import views.ViewUtils;

import java.util.HashMap;

/**
 * The type argument makes the inherited binding field a PersonalDocumentBinding, which is why
 * initListener and bindDossier can reach named views such as avatarImage and secondCard directly.
 */
public class PersonalDocumentActivity extends BaseActivity<PersonalDocumentBinding> {

    /**
     * Public and never assigned in this class. bindDossier returns without touching any view while
     * it is null, so the page keeps its layout defaults until something sets it.
     */
    public Userdossier dossier;
    /**
     * Only initView assigns this. initData reads its holder field without a null check, so
     * initData fails with a NullPointerException if it runs before initView.
     */
    public ApiClientViewModel viewModel;

    public static final int DEFAULT_INDEX = 0;

    /**
     * These fields are final and initialised inline, so one instance of each dialog type is
     * created when the activity object is constructed and kept for its lifetime.
     */
    public final InputTextDialog recordHolder = new InputTextDialog();
    public final DatePickerDialog detailsHolder = new DatePickerDialog();
    public final EditInfoDialog historyHolder = new EditInfoDialog();
    public final ChoosePhotoDialogFragment contactHolder = new ChoosePhotoDialogFragment();
    public final WheelPickerDialogFragment signatureHolder = new WheelPickerDialogFragment();

    /**
     * Each listener gets this activity plus its own tag from 0 to 10, and no two views share a
     * tag. The tags do not follow the registration order: the title bar root takes 0 and
     * secondRow, registered last, takes 1.
     */
    @Override
    public final void initListener() {
        ((ShapeConstraintLayout) binding.titleBar.root).setOnClickListener(new PersonalDocumentClickListener(this, 0));
        // The title bar is reached through its include binding's root, which is cast to
        // ShapeConstraintLayout. The avatar image gets its own listener, separate from the card
        // that holds the other profile values.
        binding.avatarImage.setOnClickListener(new PersonalDocumentClickListener(this, 2));
        binding.secondCard.setOnClickListener(new PersonalDocumentClickListener(this, 3));
        binding.firstCard.setOnClickListener(new PersonalDocumentClickListener(this, 4));
        // This is the only value text made clickable directly. All other listeners go on row and
        // card containers.
        binding.optometryTimeText.setOnClickListener(new PersonalDocumentClickListener(this, 5));
        binding.sixthRow.setOnClickListener(new PersonalDocumentClickListener(this, 6));
        binding.thirdCard.setOnClickListener(new PersonalDocumentClickListener(this, 7));
        binding.fourthRow.setOnClickListener(new PersonalDocumentClickListener(this, 8));
        binding.firstRow.setOnClickListener(new PersonalDocumentClickListener(this, 9));
        binding.fifthRow.setOnClickListener(new PersonalDocumentClickListener(this, 10));
        // secondRow is wired last but carries tag 1. Any change to a tag must keep it paired with
        // the same view.
        binding.secondRow.setOnClickListener(new PersonalDocumentClickListener(this, 1));
    }

    /**
     * Returns before any request when DeviceManagerHolder has no current device, leaving every
     * view as laid out.
     */
    @Override
    public final void initData() {
        HashMap deviceMap = DeviceManager.devicesByMac;
        DeviceInfo deviceInfo = DeviceManagerHolder.instance.currentDevice;
        if (deviceInfo == null) return;
        ApiClientViewModel apiClientViewModel = viewModel;
        // The id sent to the server comes from the device record, so the dossier requested is
        // whichever one the current device refers to.
        String dossierid = deviceInfo.getDossierid();
        // The response goes to a UserDossierCallback tagged 6, which wraps this DispatchCallback
        // tagged 11 and bound to this activity. Because the call is queued with enqueue, initData
        // returns before any dossier data is available.
        DispatchCallback callback = new DispatchCallback(11, this);
        ApiClientHolder apiClient = apiClientViewModel.holder;
        // With no holder in the view model, no request is made and nothing reports back, so the
        // page stays unfilled.
        if (apiClient != null) {
            apiClient.getUserDossier(dossierid).enqueue(new UserDossierCallback(callback, 6));
        }
    }

    // Fills the page from the loaded dossier; missing eye values are shown as "-".
    public static void bindDossier(PersonalDocumentActivity personalDocumentActivity) {
        // The method is static, so every access goes through the passed activity. That activity's
        // binding must already exist, since every line after the null check dereferences it.
        Userdossier userdossier = personalDocumentActivity.dossier;
        if (userdossier == null) {
            return;
        }
        // The avatar is loaded only when this check on the icon URL returns false; otherwise
        // avatarImage keeps the drawable it already shows. Glide.with(activity) ties the image
        // request to that activity's lifecycle.
        if (!e_2.w(userdossier.getIconUrl())) {
            com.bumptech.glide.Glide.with(personalDocumentActivity).load(personalDocumentActivity.dossier.getIconUrl()).into(personalDocumentActivity.binding.avatarImage);
        }
        // The nickname is written with no guard, so a null nickname reaches setText, which a
        // TextView shows as empty text.
        personalDocumentActivity.binding.nicknameText.setText(personalDocumentActivity.dossier.getNickName());
        // Unlike the nickname, wearing duration is written only when this check returns false.
        // Otherwise the view keeps whatever text it already had.
        if (!e_2.w(personalDocumentActivity.dossier.getWearingDuration())) {
            personalDocumentActivity.binding.wearingDurationText.setText(personalDocumentActivity.dossier.getWearingDuration());
        }
        // The title is a format resource whose only argument is the nickname, so a null nickname
        // is passed to the formatter as-is.
        personalDocumentActivity.binding.titleText.setText(personalDocumentActivity.getString(2131755407, personalDocumentActivity.dossier.getNickName()));
        // The age is whatever Logger2.calculateAge returns for the raw birthday value, converted
        // with String.valueOf. For example, a result of 12 is shown as "12".
        personalDocumentActivity.binding.ageText.setText(String.valueOf(Logger2.calculateAge(personalDocumentActivity.dossier.getBirthday())));
        // A label string is concatenated directly with the result of k_2.l, which receives the
        // formatted optometry date and "-". No separator is inserted between the label and that
        // value.
        personalDocumentActivity.binding.optometryTimeText.setText(personalDocumentActivity.getString(2131755392) + k_2.l(DateUtil.formatDate(personalDocumentActivity.dossier.getOptometryTime()), "-"));
        // Each eye value gets its own one-element argument array for getString. Only null is
        // replaced by "-", so an empty string from the dossier is formatted as empty. For example,
        // a null myopiaLeft gives args ["-"], which fills the left-eye format.
        Object[] myopiaLeftArgs = new Object[1];
        String myopiaLeft = personalDocumentActivity.dossier.getMyopiaLeft();
        if (myopiaLeft == null) {
            myopiaLeft = "-";
        }
        myopiaLeftArgs[0] = myopiaLeft;
        // All four left-eye values use this same format resource, and all four right-eye values
        // use the one below. Editing either resource changes four fields at once.
        personalDocumentActivity.binding.myopiaLeftText.setText(personalDocumentActivity.getString(2131755649, myopiaLeftArgs));
        Object[] myopiaRightArgs = new Object[1];
        String myopiaRight = personalDocumentActivity.dossier.getMyopiaRight();
        if (myopiaRight == null) {
            myopiaRight = "-";
        }
        myopiaRightArgs[0] = myopiaRight;
        // This is the right-eye counterpart of the format used for myopiaLeftText.
        personalDocumentActivity.binding.myopiaRightText.setText(personalDocumentActivity.getString(2131755650, myopiaRightArgs));
        Object[] astigmiaLeftArgs = new Object[1];
        String astigmiaLeft = personalDocumentActivity.dossier.getAstigmiaLeft();
        if (astigmiaLeft == null) {
            astigmiaLeft = "-";
        }
        astigmiaLeftArgs[0] = astigmiaLeft;
        // Astigmia, optic axis and curvature repeat the myopia pattern: the left value goes into
        // the left format, the right value into the right format.
        personalDocumentActivity.binding.astigmiaLeftText.setText(personalDocumentActivity.getString(2131755649, astigmiaLeftArgs));
        Object[] astigmiaRightArgs = new Object[1];
        String astigmiaRight = personalDocumentActivity.dossier.getAstigmiaRight();
        if (astigmiaRight == null) {
            astigmiaRight = "-";
        }
        astigmiaRightArgs[0] = astigmiaRight;
        personalDocumentActivity.binding.astigmiaRightText.setText(personalDocumentActivity.getString(2131755650, astigmiaRightArgs));
        Object[] opticaxisLeftArgs = new Object[1];
        String opticaxisLeft = personalDocumentActivity.dossier.getOpticaxisLeft();
        if (opticaxisLeft == null) {
            opticaxisLeft = "-";
        }
        opticaxisLeftArgs[0] = opticaxisLeft;
        // Optic axis follows the same null-to-"-" rule.
        personalDocumentActivity.binding.opticaxisLeftText.setText(personalDocumentActivity.getString(2131755649, opticaxisLeftArgs));
        Object[] opticaxisRightArgs = new Object[1];
        String opticaxisRight = personalDocumentActivity.dossier.getOpticaxisRight();
        if (opticaxisRight == null) {
            opticaxisRight = "-";
        }
        opticaxisRightArgs[0] = opticaxisRight;
        personalDocumentActivity.binding.opticaxisRightText.setText(personalDocumentActivity.getString(2131755650, opticaxisRightArgs));
        Object[] curvatureLeftArgs = new Object[1];
        String curvatureLeft = personalDocumentActivity.dossier.getCurvatureLeft();
        if (curvatureLeft == null) {
            curvatureLeft = "-";
        }
        curvatureLeftArgs[0] = curvatureLeft;
        personalDocumentActivity.binding.curvatureLeftText.setText(personalDocumentActivity.getString(2131755649, curvatureLeftArgs));
        Object[] curvatureRightArgs = new Object[1];
        String curvatureRight = personalDocumentActivity.dossier.getCurvatureRight();
        // This is the same null-to-"-" rule, written as a conditional expression instead of an if
        // block.
        curvatureRightArgs[0] = curvatureRight != null ? curvatureRight : "-";
        personalDocumentActivity.binding.curvatureRightText.setText(personalDocumentActivity.getString(2131755650, curvatureRightArgs));
    }

    /**
     * ViewModelProvider(this) scopes the view models to this activity, so the same
     * ApiClientViewModel instance is returned across configuration changes. The field must be set
     * here before initData reads it.
     */
    @Override
    public final void initView() {
        viewModel = new ViewModelProvider(this).get(ApiClientViewModel.class);
        UserViewModel userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        DeviceViewModel deviceViewModel = new ViewModelProvider(this).get(DeviceViewModel.class);
    }

    // Looks up every required child view; the first missing one is reported by its resource name.
    @Override
    public final ViewBinding createBinding() {
        // Inflating with a null parent and attachToRoot false returns the layout root detached.
        // That root must be a ConstraintLayout, because it is cast to one when the binding is
        // built.
        View view = getLayoutInflater().inflate(2131427373, null, false);
        // id is set to each resource just before that resource is looked up. When a lookup returns
        // null, control falls out of every nested if with id still naming the view that was not
        // found.
        int id = 2131230912;
        // This ConstraintLayout is only required to exist; it is not passed to the binding. The
        // same holds for the ShapeLinearLayout checked after secondCard.
        if ((ConstraintLayout) ViewUtils.findChildViewById(view, 2131230912) != null) {
            id = 2131231067;
            ShapeableImageView avatarImage = (ShapeableImageView) ViewUtils.findChildViewById(view, 2131231067);
            if (avatarImage != null) {
                id = 2131231069;
                View titleBarView = ViewUtils.findChildViewById(view, 2131231069);
                if (titleBarView != null) {
                    // The included title bar view is wrapped in its own IncludeTitleBarBinding.
                    // Its root is the view initListener makes clickable.
                    IncludeTitleBarBinding titleBar = new IncludeTitleBarBinding(29, (ShapeConstraintLayout) titleBarView);
                    id = 2131231099;
                    ImageView image = (ImageView) ViewUtils.findChildViewById(view, 2131231099);
                    if (image != null) {
                        id = 2131231132;
                        LinearLayout firstRow = (LinearLayout) ViewUtils.findChildViewById(view, 2131231132);
                        if (firstRow != null) {
                            id = 2131231145;
                            LinearLayout secondRow = (LinearLayout) ViewUtils.findChildViewById(view, 2131231145);
                            if (secondRow != null) {
                                id = 2131231172;
                                LinearLayout thirdRow = (LinearLayout) ViewUtils.findChildViewById(view, 2131231172);
                                if (thirdRow != null) {
                                    id = 2131231173;
                                    LinearLayout fourthRow = (LinearLayout) ViewUtils.findChildViewById(view, 2131231173);
                                    if (fourthRow != null) {
                                        id = 2131231175;
                                        LinearLayout fifthRow = (LinearLayout) ViewUtils.findChildViewById(view, 2131231175);
                                        if (fifthRow != null) {
                                            id = 2131231437;
                                            ShapeLinearLayout firstCard = (ShapeLinearLayout) ViewUtils.findChildViewById(view, 2131231437);
                                            if (firstCard != null) {
                                                id = 2131231449;
                                                ShapeLinearLayout secondCard = (ShapeLinearLayout) ViewUtils.findChildViewById(view, 2131231449);
                                                if (secondCard != null) {
                                                    id = 2131231454;
                                                    // This view is checked but not stored. A layout
                                                    // without it still fails here.
                                                    if ((ShapeLinearLayout) ViewUtils.findChildViewById(view, 2131231454) != null) {
                                                        id = 2131231460;
                                                        LinearLayout sixthRow = (LinearLayout) ViewUtils.findChildViewById(view, 2131231460);
                                                        if (sixthRow != null) {
                                                            id = 2131231465;
                                                            ShapeLinearLayout thirdCard = (ShapeLinearLayout) ViewUtils.findChildViewById(view, 2131231465);
                                                            if (thirdCard != null) {
                                                                id = 2131231575;
                                                                TextView ageText = (TextView) ViewUtils.findChildViewById(view, 2131231575);
                                                                if (ageText != null) {
                                                                    id = 2131231578;
                                                                    TextView astigmiaLeftText = (TextView) ViewUtils.findChildViewById(view, 2131231578);
                                                                    if (astigmiaLeftText != null) {
                                                                        id = 2131231579;
                                                                        TextView astigmiaRightText = (TextView) ViewUtils.findChildViewById(view, 2131231579);
                                                                        if (astigmiaRightText != null) {
                                                                            id = 2131231608;
                                                                            TextView curvatureLeftText = (TextView) ViewUtils.findChildViewById(view, 2131231608);
                                                                            if (curvatureLeftText != null) {
                                                                                id = 2131231609;
                                                                                TextView curvatureRightText = (TextView) ViewUtils.findChildViewById(view, 2131231609);
                                                                                if (curvatureRightText != null) {
                                                                                    id = 2131231670;
                                                                                    TextView myopiaLeftText = (TextView) ViewUtils.findChildViewById(view, 2131231670);
                                                                                    if (myopiaLeftText != null) {
                                                                                        id = 2131231671;
                                                                                        TextView myopiaRightText = (TextView) ViewUtils.findChildViewById(view, 2131231671);
                                                                                        if (myopiaRightText != null) {
                                                                                            id = 2131231674;
                                                                                            TextView nicknameText = (TextView) ViewUtils.findChildViewById(view, 2131231674);
                                                                                            if (nicknameText != null) {
                                                                                                id = 2131231678;
                                                                                                TextView opticaxisLeftText = (TextView) ViewUtils.findChildViewById(view, 2131231678);
                                                                                                if (opticaxisLeftText != null) {
                                                                                                    id = 2131231679;
                                                                                                    TextView opticaxisRightText = (TextView) ViewUtils.findChildViewById(view, 2131231679);
                                                                                                    if (opticaxisRightText != null) {
                                                                                                        id = 2131231680;
                                                                                                        TextView optometryTimeText = (TextView) ViewUtils.findChildViewById(view, 2131231680);
                                                                                                        if (optometryTimeText != null) {
                                                                                                            id = 2131231708;
                                                                                                            TextView titleText = (TextView) ViewUtils.findChildViewById(view, 2131231708);
                                                                                                            if (titleText != null) {
                                                                                                                id = 2131231724;
                                                                                                                TextView wearingDurationText = (TextView) ViewUtils.findChildViewById(view, 2131231724);
                                                                                                                if (wearingDurationText != null) {
                                                                                                                    // Arguments are positional. Swapping two of the same
                                                                                                                    // type, such as two TextViews, would compile and
                                                                                                                    // silently bind values to the wrong views.
                                                                                                                    return new PersonalDocumentBinding((ConstraintLayout) view, avatarImage,
                                                                                                                            titleBar, image, firstRow, secondRow, thirdRow,
                                                                                                                            fourthRow, fifthRow, firstCard, secondCard,
                                                                                                                            sixthRow, thirdCard, ageText, astigmiaLeftText, astigmiaRightText,
                                                                                                                            curvatureLeftText, curvatureRightText, myopiaLeftText, myopiaRightText,
                                                                                                                            nicknameText, opticaxisLeftText, opticaxisRightText,
                                                                                                                            optometryTimeText, titleText, wearingDurationText);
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
        }
        // Reached only after a lookup returned null. getResourceName turns the id last assigned
        // into its full package:type/entry name for the message.
        String resourceName = view.getResources().getResourceName(id);
        // Throwing here, instead of returning a partial binding, makes a layout that lacks any
        // required view fail when the binding is created rather than on first use.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
