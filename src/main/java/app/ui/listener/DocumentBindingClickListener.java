/*
 * Routes each tap on the document-binding screen to one action, chosen by the action index fixed
 * at construction. Most branches fill a dialog object held by the activity with a title and the
 * current dossier values, attach a result callback, and then pass the dialog to X along with u()
 * and tag. The callbacks write the chosen values back into dossier and call updateUserInfo. One
 * sizeHelper instance serves curvature, myopia, astigmia and optic axis, and one mailHelper serves
 * birthday and optometry time, so each branch sets the title, inputs and listener again before
 * showing. Other branches show the exit dialog, start document selection, or send a device-binding
 * request.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import app.api.ApiClient;
import app.device.AiCallbacks;
import app.device2.DeviceCallback;
import app.device2.DeviceViewModel;
import app.picker.DateValue;
import app.ui.dialog.ChoosePhotoDialogFragment;
import app.ui.dialog.DatePickerDialog;
import app.ui.dialog.EditInfoDialog;
import app.ui.dialog.InputTextDialog;
import app.ui.dialog.WheelPickerDialogFragment;
import app.work.TaggedHolder;
import com.bumptech.glide.e_2;
import com.ys.yunfan.ui.ChooseDocumentActivity;
import com.ys.yunfan.ui.DocumentBindingActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class DocumentBindingClickListener implements View.OnClickListener {
    // Selects which view of the screen this listener serves.
    public final int action;
    /**
     * Screen whose dossier, dialog helpers and device fields every branch reads or writes.
     */
    public final DocumentBindingActivity activity;

    public DocumentBindingClickListener(final DocumentBindingActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        DocumentBindingActivity documentBindingActivity;
        InputTextDialog inputTextDialog;
        EditInfoDialog editInfoDialog;
        // Actions 0 to 10 have their own branches, and every other value falls to the optic-axis
        // branch.
        switch (this.action) {
            case 0:
                this.activity.showExitDialog();
                return;
            case 1:
                documentBindingActivity = this.activity;
                final String curvatureTitle = documentBindingActivity.getString(2131755148);
                final String curvatureHint = this.activity.getString(2131755149);
                // The two-input dialog is prefilled with the stored left and right curvature, so
                // the user edits the existing values instead of starting blank.
                editInfoDialog = this.activity.sizeHelper;
                editInfoDialog.titleText = curvatureTitle;
                editInfoDialog.contentText = curvatureHint;
                final String curvatureLeft = this.activity.dossier.getCurvatureLeft();
                final String curvatureRight = this.activity.dossier.getCurvatureRight();
                editInfoDialog.firstInputText = curvatureLeft;
                editInfoDialog.secondInputText = curvatureRight;
                // DocumentBindingInfoCallback.onResult stores the two inputs as left and right
                // curvature and then calls updateUserInfo.
                editInfoDialog.listener = new DocumentBindingInfoCallback(this.activity, 1);
                editInfoDialog.X(this.activity.u(), this.activity.tag);
                return;
            case 2:
                documentBindingActivity = this.activity;
                // Binding needs a nickname. When e_2.w returns true for it, a message is shown and
                // no loading or request happens.
                if (e_2.w(documentBindingActivity.dossier.getNickName())) {
                    this.activity.showMessage(false, this.activity.getString(2131755417), null);
                    return;
                }
                this.activity.showLoading();
                // The colons are stripped from the MAC, so six colon-separated pairs become one
                // 12-character string for bindDevice.
                final String mac = this.activity.deviceInfo.getMac().replaceAll(":", "");
                final DeviceViewModel deviceViewModel = this.activity.deviceViewModel;
                final String deviceName = this.activity.deviceInfo.getDeviceName();
                // DispatchCallback(6, activity) receives the bind result, wrapped in a
                // DeviceCallback together with the view model.
                final DispatchCallback dispatchCallback = new DispatchCallback(6, this.activity);
                final ApiClient repository = deviceViewModel.repository;
                // The request goes out only when the view model's repository is non-null;
                // otherwise the branch returns after showLoading.
                if (repository != null) {
                    repository.bindDevice(deviceName, mac).T(new DeviceCallback(deviceViewModel, dispatchCallback, 0));
                    return;
                }
                return;
            case 3:
                final ChoosePhotoDialogFragment timeHelper = this.activity.timeHelper;
                // The photo chooser is configured and shown only when o() returns false.
                if (!timeHelper.o()) {
                    timeHelper.fragmentManager = this.activity.u();
                    timeHelper.hostActivity = this.activity;
                    timeHelper.X(this.activity.u(), this.activity.tag);
                    // DocumentBindingIconCallback.onSelected stores the picked URL as the icon URL
                    // and calls updateUserInfo.
                    timeHelper.callback = new DocumentBindingIconCallback(this.activity);
                    return;
                }
                return;
            case 4:
                documentBindingActivity = this.activity;
                final String nickName = documentBindingActivity.dossier.getNickName();
                inputTextDialog = this.activity.nameHelper;
                inputTextDialog.text = nickName;
                // The name input is capped at 10 characters.
                // DocumentBindingPickerCallback.onSelect stores the result as the nickname.
                inputTextDialog.maxLength = 10;
                inputTextDialog.listener = new DocumentBindingPickerCallback(activity, 2);
                inputTextDialog.X(this.activity.u(), this.activity.tag);
                return;
            case 5:
                // Request code 1 is handed back to the activity's result handling for this launch.
                this.activity.startActivityForResult(new Intent(this.activity, ChooseDocumentActivity.class), 1);
                return;
            case 6:
                documentBindingActivity = this.activity;
                // Three fixed option labels are copied into the list in order, so picker positions
                // 0, 1 and 2 match these labels.
                final String[] options = {"3\u4e2a\u6708", "6\u4e2a\u6708", "1\u5e74"};
                final ArrayList<String> objList = new ArrayList<>(3);
                for (int i = 0; i < 3; ++i) {
                    final String option = options[i];
                    // This fails fast on a null entry instead of placing null in the picker list.
                    Objects.requireNonNull(option);
                    objList.add(option);
                }
                // The picker and its listener receive the same read-only list instance, so neither
                // can change the options the other sees.
                final List<String> unmodifiableList = Collections.unmodifiableList(objList);
                final WheelPickerDialogFragment phoneHelper = this.activity.phoneHelper;
                phoneHelper.setItems(unmodifiableList);
                phoneHelper.listener = new TaggedHolder(activity, 18, unmodifiableList);
                phoneHelper.title = this.activity.getString(2131755653);
                phoneHelper.X(this.activity.u(), this.activity.tag);
                return;
            case 7:
                documentBindingActivity = this.activity;
                final String birthdayTitle = documentBindingActivity.getString(2131755098);
                final DatePickerDialog mailHelper = this.activity.mailHelper;
                mailHelper.title = birthdayTitle;
                final DateValue dateInfo = new DateValue();
                // Prefill happens only when a birthday is stored. The value must split on hyphens
                // into exactly three parts.
                if (!e_2.w(activity.dossier.getBirthday())) {
                    final String[] split = this.activity.dossier.getBirthday().split("-");
                    // Three parts are parsed as year, month and day in that order. Any other count
                    // leaves defaultDate unassigned here, and a non-numeric part makes parseInt
                    // throw NumberFormatException.
                    if (split.length == 3) {
                        dateInfo.year = Integer.parseInt(split[0]);
                        dateInfo.month = Integer.parseInt(split[1]);
                        dateInfo.day = Integer.parseInt(split[2]);
                        mailHelper.defaultDate = dateInfo;
                    }
                }
                // DocumentBindingInfoCallback.onDateSelected saves the date as the birthday in
                // unpadded year-month-day form.
                mailHelper.listener = new DocumentBindingInfoCallback(this.activity, 2);
                mailHelper.X(this.activity.u(), this.activity.tag);
                return;
            case 8:
                documentBindingActivity = this.activity;
                final String optometryTitle = documentBindingActivity.getString(2131755392);
                final DatePickerDialog mailHelper2 = this.activity.mailHelper;
                mailHelper2.title = optometryTitle;
                // This reuses the shared date dialog for optometry time, with the same three-part
                // parsing rules as the birthday branch.
                if (!e_2.w(activity.dossier.getOptometryTime())) {
                    final DateValue dateInfo2 = new DateValue();
                    final String[] split2 = this.activity.dossier.getOptometryTime().split("-");
                    if (split2.length == 3) {
                        dateInfo2.year = Integer.parseInt(split2[0]);
                        dateInfo2.month = Integer.parseInt(split2[1]);
                        dateInfo2.day = Integer.parseInt(split2[2]);
                        mailHelper2.defaultDate = dateInfo2;
                    }
                }
                // DocumentBindingPickerCallback.onDateSelected saves the date zero-padded, so
                // month 3 and day 9 become 03 and 09.
                mailHelper2.listener = new DocumentBindingPickerCallback(this.activity, 0);
                mailHelper2.X(this.activity.u(), this.activity.tag);
                return;
            case 9:
                documentBindingActivity = this.activity;
                final String myopiaTitle = documentBindingActivity.getString(2131755358);
                final String myopiaHint = this.activity.getString(2131755359);
                final EditInfoDialog sizeHelper = this.activity.sizeHelper;
                sizeHelper.titleText = myopiaTitle;
                sizeHelper.contentText = myopiaHint;
                final String myopiaLeft = this.activity.dossier.getMyopiaLeft();
                final String myopiaRight = this.activity.dossier.getMyopiaRight();
                sizeHelper.firstInputText = myopiaLeft;
                sizeHelper.secondInputText = myopiaRight;
                // Results for myopia go to an AiCallbacks built with 4 and the activity, not to
                // one of this package's document-binding callbacks.
                sizeHelper.listener = new AiCallbacks(4, this.activity);
                sizeHelper.X(this.activity.u(), this.activity.tag);
                return;
            case 10:
                documentBindingActivity = this.activity;
                final String astigmiaTitle = documentBindingActivity.getString(2131755084);
                final String astigmiaHint = this.activity.getString(2131755085);
                editInfoDialog = this.activity.sizeHelper;
                editInfoDialog.titleText = astigmiaTitle;
                editInfoDialog.contentText = astigmiaHint;
                final String astigmiaLeft = this.activity.dossier.getAstigmiaLeft();
                final String astigmiaRight = this.activity.dossier.getAstigmiaRight();
                editInfoDialog.firstInputText = astigmiaLeft;
                editInfoDialog.secondInputText = astigmiaRight;
                // DocumentBindingIconCallback.onResult stores the two inputs as left and right
                // astigmia.
                editInfoDialog.listener = new DocumentBindingIconCallback(this.activity);
                editInfoDialog.X(this.activity.u(), this.activity.tag);
                return;
            // Every action value other than 0 to 10 lands here and edits the left and right optic
            // axis.
            default:
                documentBindingActivity = this.activity;
                final String opticaxisTitle = documentBindingActivity.getString(2131755390);
                final String opticaxisHint = this.activity.getString(2131755391);
                editInfoDialog = this.activity.sizeHelper;
                editInfoDialog.titleText = opticaxisTitle;
                editInfoDialog.contentText = opticaxisHint;
                final String opticaxisLeft = this.activity.dossier.getOpticaxisLeft();
                final String opticaxisRight = this.activity.dossier.getOpticaxisRight();
                editInfoDialog.firstInputText = opticaxisLeft;
                editInfoDialog.secondInputText = opticaxisRight;
                // DocumentBindingPickerCallback.onResult stores the two inputs as left and right
                // optic axis.
                editInfoDialog.listener = new DocumentBindingPickerCallback(this.activity, 1);
                editInfoDialog.X(this.activity.u(), this.activity.tag);
        }
    }
}
