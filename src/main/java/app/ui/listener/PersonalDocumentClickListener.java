/*
 * Handles clicks on the personal document screen, one kind per row. Most kinds fill one of the
 * activity's shared dialog fragments from the current dossier, attach the listener that receives
 * the result and show the dialog under the activity's tag. The dialogs are historyHolder for
 * left/right pairs, recordHolder for the nickname, detailsHolder for dates, signatureHolder for
 * wear duration and contactHolder for the photo. Every dialog kind checks isAdded first, so a
 * second tap while that dialog is up does nothing. Kind 0 closes the screen and kind 6 toggles an
 * expandable section.
 */
package app.ui.listener;

import android.view.View;

import app.binding.PersonalDocumentBinding;
import app.picker.DateValue;
import app.ui.dialog.ChoosePhotoDialogFragment;
import app.ui.dialog.EditInfoDialog;
import app.ui.dialog.WheelPickerDialogFragment;
import app.work.PreferenceStore;
import com.ys.yunfan.R;
import com.ys.yunfan.data.Userdossier;
import com.ys.yunfan.ui.PersonalDocumentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class PersonalDocumentClickListener implements View.OnClickListener {
    public final int kind;
    public final PersonalDocumentActivity activity;

    public PersonalDocumentClickListener(PersonalDocumentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1: {
                PersonalDocumentActivity a2 = activity;
                String title = a2.getString(R.string.label_cornea_radius);
                String content = a2.getString(R.string.toast_hint_cornea_radius);
                EditInfoDialog dialog = a2.historyHolder;
                // historyHolder is shared by kinds 1, 8, 9 and the default kind. Title, hint, both
                // inputs and the listener are all overwritten on each show, so nothing from
                // another pair carries over.
                if (dialog.isAdded()) return;
                dialog.titleText = title;
                dialog.contentText = content;
                String left = a2.dossier.getCurvatureLeft();
                String right = a2.dossier.getCurvatureRight();
                dialog.firstInputText = left;
                dialog.secondInputText = right;
                // CurvaturePersonalHandler kind 1 gets the curvature pair, while kind 0 in case 5
                // gets the examination date. DossierEditTask's last applyEdit branch writes the
                // curvature pair through this class.
                dialog.listener = new CurvaturePersonalHandler(a2, 1);
                dialog.show(a2.getSupportFragmentManager(), a2.tag);
                return;
            }
            case 2:
                // Kinds 2, 3, 4 and 7 do nothing while the activity has no dossier.
                if (activity.dossier == null) {
                    return;
                }
                ChoosePhotoDialogFragment contactHolder = activity.contactHolder;
                if (!contactHolder.isAdded()) {
                    ChoosePhotoDialogFragment contactHolder2 = activity.contactHolder;
                    // The fragment manager and host activity are set on the dialog before show is
                    // called.
                    contactHolder2.fragmentManager = activity.getSupportFragmentManager();
                    activity.contactHolder.hostActivity = activity;
                    activity.contactHolder.show(activity.getSupportFragmentManager(), activity.tag);
                    activity.contactHolder.callback = new PersonalDocumentListenerA(activity);
                    return;
                }
                return;
            case 3:
                Userdossier userdossier = activity.dossier;
                if (userdossier != null) {
                    if (activity.recordHolder.isAdded()) return;
                    activity.recordHolder.text = userdossier.getNickName();
                    activity.recordHolder.maxLength = 10;
                    // PersonalDocumentListenerB kind 1 takes the nickname. Kind 0 takes the
                    // cylinder pair in case 9.
                    activity.recordHolder.listener = new PersonalDocumentListenerB(activity, 1);
                    activity.recordHolder.show(activity.getSupportFragmentManager(), activity.tag);
                    return;
                }
                return;
            case 4: {
                if (activity.dossier == null) {
                    return;
                }
                if (activity.detailsHolder.isAdded()) return;
                PersonalDocumentActivity a2 = activity;
                a2.detailsHolder.title = a2.getString(R.string.label_birthday);
                // If the birthday does not split into exactly three parts, defaultDate is left as
                // it was. Because detailsHolder is shared with kind 5, it may still hold that
                // kind's date. Example: "1990-05-12" gives year 1990, month 5, day 12, and a
                // non-numeric part throws NumberFormatException.
                DateValue date = new DateValue();
                // Dates are stored as year-month-day
                String[] parts = activity.dossier.getBirthday().split("-");
                if (parts.length == 3) {
                    date.year = Integer.parseInt(parts[0]);
                    date.month = Integer.parseInt(parts[1]);
                    date.day = Integer.parseInt(parts[2]);
                    activity.detailsHolder.defaultDate = date;
                }
                // PersonalDocumentListenerC kind 1 takes the birthday. Kind 0 takes the optic-axis
                // pair.
                activity.detailsHolder.listener = new PersonalDocumentListenerC(activity, 1);
                activity.detailsHolder.show(activity.getSupportFragmentManager(), activity.tag);
                return;
            }
            case 5: {
                if (activity.detailsHolder.isAdded()) return;
                PersonalDocumentActivity a2 = activity;
                a2.detailsHolder.title = a2.getString(R.string.label_examination_time);
                // Unlike the birthday, the examination time is parsed only when e_2.w returns
                // false for it.
                if (!com.bumptech.glide.e_2.w(a2.dossier.getOptometryTime())) {
                    DateValue date = new DateValue();
                    String[] parts = activity.dossier.getOptometryTime().split("-");
                    if (parts.length == 3) {
                        date.year = Integer.parseInt(parts[0]);
                        date.month = Integer.parseInt(parts[1]);
                        date.day = Integer.parseInt(parts[2]);
                        activity.detailsHolder.defaultDate = date;
                    }
                }
                // CurvaturePersonalHandler kind 0 receives the picked examination date.
                activity.detailsHolder.listener = new CurvaturePersonalHandler(activity, 0);
                activity.detailsHolder.show(activity.getSupportFragmentManager(), activity.tag);
                return;
            }
            case 6: {
                PersonalDocumentActivity a2 = activity;
                // Collapse or expand the section and turn its arrow to match
                if (((PersonalDocumentBinding) a2.binding).expandLayout.getVisibility() == 0) {
                    ((PersonalDocumentBinding) activity.binding).expandLayout.setVisibility(8);
                    ((PersonalDocumentBinding) activity.binding).arrowView.setRotation(0.0f);
                    return;
                }
                ((PersonalDocumentBinding) a2.binding).expandLayout.setVisibility(0);
                ((PersonalDocumentBinding) activity.binding).arrowView.setRotation(90.0f);
                return;
            }
            case 7: {
                if (activity.dossier == null) {
                    return;
                }
                if (activity.signatureHolder.isAdded()) return;
                // Three fixed labels in picker order.
                Object[] durations = {"3\u4e2a\u6708", "6\u4e2a\u6708", "1\u5e74"};
                ArrayList list = new ArrayList<>(3);
                for (int i = 0; i < 3; i++) {
                    Object item = durations[i];
                    Objects.requireNonNull(item);
                    list.add(item);
                }
                // requireNonNull above keeps nulls out, and this unmodifiable list is the one
                // handed to both the picker and PreferenceStore, so picker indexes map onto the
                // same entries.
                List signatures = Collections.unmodifiableList(list);
                activity.signatureHolder.setItems(signatures);
                WheelPickerDialogFragment wheelPickerDialogFragment = activity.signatureHolder;
                // indexOf gives -1 when the stored duration is not one of the three labels. A null
                // duration also gives -1 because the list holds no nulls.
                wheelPickerDialogFragment.selectedIndex = signatures.indexOf(activity.dossier.getWearingDuration());
                // The same list goes to PreferenceStore with code 18.
                activity.signatureHolder.listener = new PreferenceStore(activity, signatures, 18);
                activity.signatureHolder.title = activity.getString(R.string.choose_wear_duration);
                activity.signatureHolder.show(activity.getSupportFragmentManager(), activity.tag);
                return;
            }
            case 8: {
                PersonalDocumentActivity a2 = activity;
                String title = a2.getString(R.string.label_reverse_gauge_glass);
                String content = a2.getString(R.string.toast_hint_reverse_gauge_glass);
                EditInfoDialog dialog = a2.historyHolder;
                if (dialog.isAdded()) return;
                dialog.titleText = title;
                dialog.contentText = content;
                String left = a2.dossier.getMyopiaLeft();
                String right = a2.dossier.getMyopiaRight();
                dialog.firstInputText = left;
                dialog.secondInputText = right;
                // DossierEditTask kind 5 takes a PersonalDocumentListenerA as its target and
                // writes the myopia pair on success.
                dialog.listener = new PersonalDocumentListenerA(a2);
                dialog.show(a2.getSupportFragmentManager(), a2.tag);
                return;
            }
            case 9: {
                PersonalDocumentActivity a2 = activity;
                String title = a2.getString(R.string.label_cylinder);
                String content = a2.getString(R.string.toast_hint_cylinder);
                EditInfoDialog dialog = a2.historyHolder;
                if (dialog.isAdded()) return;
                dialog.titleText = title;
                dialog.contentText = content;
                String left = a2.dossier.getAstigmiaLeft();
                String right = a2.dossier.getAstigmiaRight();
                dialog.firstInputText = left;
                dialog.secondInputText = right;
                // Kind 0 carries the cylinder pair. DossierEditTask kind 6 takes a
                // PersonalDocumentListenerB target and writes the astigmia fields.
                dialog.listener = new PersonalDocumentListenerB(a2, 0);
                dialog.show(a2.getSupportFragmentManager(), a2.tag);
                return;
            }
            default: {
                PersonalDocumentActivity a2 = activity;
                String title = a2.getString(R.string.label_optic_axis);
                String content = a2.getString(R.string.toast_hint_optic_axis);
                EditInfoDialog dialog = a2.historyHolder;
                if (dialog.isAdded()) return;
                dialog.titleText = title;
                dialog.contentText = content;
                String left = a2.dossier.getOpticaxisLeft();
                String right = a2.dossier.getOpticaxisRight();
                dialog.firstInputText = left;
                dialog.secondInputText = right;
                // Kind 0 carries the optic-axis pair. DossierEditTask kind 7 takes a
                // PersonalDocumentListenerC target and writes the optic-axis fields.
                dialog.listener = new PersonalDocumentListenerC(a2, 0);
                dialog.show(a2.getSupportFragmentManager(), a2.tag);
            }
        }
    }
}
