/*
 * Handles clicks on the document details screen; the mode given at construction picks the action
 * for each view. Most modes take a dialog owned by DocumentDetailsActivity, prefill it from
 * activity.dossier, attach a result listener and show it. Those listeners
 * (DocumentDetailsEditCallback, DocumentDetailsRecordCallback and others) then write the edited
 * values back, either locally or through the server. Other modes close the screen, save the whole
 * dossier, run a device query or toggle the expandable section. The dialogs are shared activity
 * fields, so each branch refills every field it needs before showing one.
 */
package app.ui.listener;

import android.view.View;

import app.api.ApiClient;
import app.api.ApiClientHolder;
import app.binding.DocumentDetailsLayout;
import app.device2.ApiClientViewModel;
import app.device2.DeviceCallback;
import app.device2.DeviceViewModel;
import app.device2.UserDossierCallback;
import app.ui.dialog.ChoosePhotoDialogFragment;
import app.ui.dialog.DatePickerDialog;
import app.ui.dialog.EditInfoDialog;
import app.ui.dialog.InputTextDialog;
import app.ui.dialog.WheelPickerDialogFragment;
import app.picker.DateValue;
import app.work.ActionHolder;
import com.ys.yunfan.data.Userdossier;
import com.ys.yunfan.ui.DocumentDetailsActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class DocumentDetailsClickListener implements View.OnClickListener {

    /**
     * Set per view when the listener is created; 0 to 11 have their own branch, and every other
     * value, negatives included, falls into the default branch.
     */
    public final int mode;
    public final DocumentDetailsActivity activity;

    public DocumentDetailsClickListener(DocumentDetailsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Everything is read from the activity at click time, so each dialog starts from the
        // dossier's current values, not the values at construction.
        DocumentDetailsActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                activity.finish();
                return;
            case 1: {
                String leftTitle = activity.getString(2131755390);
                String rightTitle = activity.getString(2131755391);
                // editInfoDialog is one instance reused by modes 1, 2, 11 and the default branch;
                // isAdded stops a second tap from showing it again while it is on screen, and the
                // branch then leaves it untouched.
                EditInfoDialog dialog = activity.editInfoDialog;
                if (dialog.isAdded()) return;
                dialog.titleText = leftTitle;
                dialog.contentText = rightTitle;
                String opticaxisLeft = activity.dossier.getOpticaxisLeft();
                String opticaxisRight = activity.dossier.getOpticaxisRight();
                dialog.firstInputText = opticaxisLeft;
                dialog.secondInputText = opticaxisRight;
                // Results from this dialog go to DocumentDetailsEditCallback.onResult, which
                // stores them as the left and right optic axis values.
                dialog.listener = new DocumentDetailsEditCallback(activity, 1);
                dialog.show(activity.getSupportFragmentManager(), activity.tag);
                return;
            }
            case 2: {
                String leftTitle = activity.getString(2131755148);
                String rightTitle = activity.getString(2131755149);
                EditInfoDialog dialog = activity.editInfoDialog;
                if (dialog.isAdded()) return;
                dialog.titleText = leftTitle;
                dialog.contentText = rightTitle;
                String curvatureLeft = activity.dossier.getCurvatureLeft();
                String curvatureRight = activity.dossier.getCurvatureRight();
                dialog.firstInputText = curvatureLeft;
                dialog.secondInputText = curvatureRight;
                // Same dialog as mode 1, but DocumentDetailsRecordCallback.onResult receives the
                // two inputs and stores them as the curvature values.
                dialog.listener = new DocumentDetailsRecordCallback(activity, 1);
                dialog.show(activity.getSupportFragmentManager(), activity.tag);
                return;
            }
            case 3:
                // The whole dossier is saved only when e_2.w returns false for the nick name;
                // otherwise a message is shown and nothing is sent.
                if (com.bumptech.glide.e_2.w(activity.dossier.getNickName())) {
                    activity.showMessage(false, activity.getString(2131755417), null);
                } else {
                    ApiClientViewModel viewModel = activity.viewModel;
                    Userdossier dossier = activity.dossier;
                    DocumentDetailsTask callback = new DocumentDetailsTask(activity, 0);
                    ApiClientHolder holder = viewModel.holder;
                    // With no holder in the view model the click does nothing and shows no
                    // message.
                    if (holder != null) {
                        holder.saveDossier(dossier.toMap()).subscribe(new UserDossierCallback(callback, 7));
                    }
                }
                return;
            case 4: {
                // photoDialog is set up and shown only when it is not already added; a second tap
                // while it is open does nothing.
                ChoosePhotoDialogFragment dialog = activity.photoDialog;
                if (!dialog.isAdded()) {
                    dialog.fragmentManager = activity.getSupportFragmentManager();
                    dialog.hostActivity = activity;
                    dialog.show(activity.getSupportFragmentManager(), activity.tag);
                    dialog.callback = new DocumentDetailsListener(activity);
                }
                return;
            }
            case 5: {
                String nickName = activity.dossier.getNickName();
                InputTextDialog dialog = activity.nickNameDialog;
                if (dialog.isAdded()) return;
                dialog.text = nickName;
                // The nick name dialog caps input at 10 characters, and the chosen text goes to
                // DocumentDetailsEditCallback.onSelect.
                dialog.maxLength = 10;
                dialog.listener = new DocumentDetailsEditCallback(activity, 2);
                dialog.show(activity.getSupportFragmentManager(), activity.tag);
                return;
            }
            case 6: {
                String title = activity.getString(2131755098);
                // dateDialog is shared with mode 7. When the stored value is empty or does not
                // split into three dash-separated parts, dialog.defaultDate keeps whatever it held
                // before.
                DatePickerDialog dialog = activity.dateDialog;
                if (dialog.isAdded()) return;
                dialog.title = title;
                if (!com.bumptech.glide.e_2.w(activity.dossier.getBirthday())) {
                    // preselect the stored date, expected as year-month-day
                    DateValue date = new DateValue();
                    // Example: "2020-05-17" splits into three parts and gives year 2020, month 5,
                    // day 17; "2020/05/17" gives one part and leaves the default as it was.
                    String[] parts = activity.dossier.getBirthday().split("-");
                    if (parts.length == 3) {
                        // A part that is not a plain integer makes parseInt throw
                        // NumberFormatException, which is not caught here.
                        date.year = Integer.parseInt(parts[0]);
                        date.month = Integer.parseInt(parts[1]);
                        date.day = Integer.parseInt(parts[2]);
                        dialog.defaultDate = date;
                    }
                }
                // DocumentDetailsEditCallback.onDateSelected formats the pick as year-month-day
                // and stores it as the birthday, the same form that is parsed above.
                dialog.listener = new DocumentDetailsEditCallback(activity, 0);
                dialog.show(activity.getSupportFragmentManager(), activity.tag);
                return;
            }
            // Mirrors mode 6 for the optometry time: the shared dateDialog gets a new title,
            // default date and listener, and DocumentDetailsRecordCallback receives the pick.
            case 7: {
                String title = activity.getString(2131755392);
                DatePickerDialog dialog = activity.dateDialog;
                if (dialog.isAdded()) return;
                dialog.title = title;
                if (!com.bumptech.glide.e_2.w(activity.dossier.getOptometryTime())) {
                    // preselect the stored date, expected as year-month-day
                    DateValue date = new DateValue();
                    String[] parts = activity.dossier.getOptometryTime().split("-");
                    if (parts.length == 3) {
                        date.year = Integer.parseInt(parts[0]);
                        date.month = Integer.parseInt(parts[1]);
                        date.day = Integer.parseInt(parts[2]);
                        dialog.defaultDate = date;
                    }
                }
                dialog.listener = new DocumentDetailsRecordCallback(activity, 0);
                dialog.show(activity.getSupportFragmentManager(), activity.tag);
                return;
            }
            case 8: {
                DeviceViewModel viewModel = activity.deviceViewModel;
                DocumentDetailsTask callback = new DocumentDetailsTask(activity, 1);
                ApiClient client = viewModel.repository;
                // The query runs only when both the repository client and the settings of the
                // device view model are present; otherwise the click has no effect.
                if (client != null && viewModel.settings != null) {
                    client.query().subscribe(new DeviceCallback(viewModel, callback, 2));
                }
                return;
            }
            case 9:
                // expand or collapse the details section and turn the arrow accordingly
                if (((DocumentDetailsLayout) activity.binding).expandLayout.getVisibility() == View.VISIBLE) {
                    ((DocumentDetailsLayout) activity.binding).expandLayout.setVisibility(View.GONE);
                    ((DocumentDetailsLayout) activity.binding).arrowImage.setRotation(0.0F);
                } else {
                    ((DocumentDetailsLayout) activity.binding).expandLayout.setVisibility(View.VISIBLE);
                    ((DocumentDetailsLayout) activity.binding).arrowImage.setRotation(90.0F);
                }
                return;
            case 10: {
                // Three fixed labels in an unmodifiable list; the same list instance goes to the
                // dialog and to ActionHolder, so an index chosen in the dialog refers to the same
                // order.
                List<String> durations = Collections.unmodifiableList(Arrays.asList("3\u4e2a\u6708", "6\u4e2a\u6708", "1\u5e74"));
                WheelPickerDialogFragment dialog = activity.wheelDialog;
                if (dialog.isAdded()) return;
                dialog.setItems(durations);
                // indexOf gives -1 when the stored wearing duration is null or is not one of the
                // three labels.
                dialog.selectedIndex = durations.indexOf(activity.dossier.getWearingDuration());
                dialog.listener = new ActionHolder(activity, durations, 18);
                dialog.title = activity.getString(2131755653);
                dialog.show(activity.getSupportFragmentManager(), activity.tag);
                return;
            }
            case 11: {
                String leftTitle = activity.getString(2131755358);
                String rightTitle = activity.getString(2131755359);
                EditInfoDialog dialog = activity.editInfoDialog;
                if (dialog.isAdded()) return;
                dialog.titleText = leftTitle;
                dialog.contentText = rightTitle;
                String myopiaLeft = activity.dossier.getMyopiaLeft();
                String myopiaRight = activity.dossier.getMyopiaRight();
                dialog.firstInputText = myopiaLeft;
                dialog.secondInputText = myopiaRight;
                // Prefills the left and right myopia values; the result goes to MultiListener, not
                // to the edit or record callback.
                dialog.listener = new MultiListener(2, activity);
                dialog.show(activity.getSupportFragmentManager(), activity.tag);
                return;
            }
            default: {
                // Reached for every mode not matched above; it prefills the astigmia values into
                // the shared editInfoDialog.
                String leftTitle = activity.getString(2131755084);
                String rightTitle = activity.getString(2131755085);
                EditInfoDialog dialog = activity.editInfoDialog;
                if (dialog.isAdded()) return;
                dialog.titleText = leftTitle;
                dialog.contentText = rightTitle;
                String astigmiaLeft = activity.dossier.getAstigmiaLeft();
                String astigmiaRight = activity.dossier.getAstigmiaRight();
                dialog.firstInputText = astigmiaLeft;
                dialog.secondInputText = astigmiaRight;
                // The default branch handles astigmia and uses DocumentDetailsListener, the same
                // class mode 4 gives the photo picker.
                dialog.listener = new DocumentDetailsListener(activity);
                dialog.show(activity.getSupportFragmentManager(), activity.tag);
            }
        }
    }
}
