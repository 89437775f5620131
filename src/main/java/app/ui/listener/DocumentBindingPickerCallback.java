/*
 * Writes picker results into the document-binding dossier and calls updateUserInfo after each one.
 * A two-value entry becomes the optic axis, a date becomes the optometry time, and a single
 * selection becomes the nickname.
 */
package app.ui.listener;

import app.ui.dialog.DateSelectCallback;
import app.ui.dialog.PickerResultListener;
import app.ui.dialog.SelectCallback;
import com.ys.yunfan.ui.DocumentBindingActivity;

public final class DocumentBindingPickerCallback implements SelectCallback, PickerResultListener, DateSelectCallback {
    public final DocumentBindingActivity activity;
    public DocumentBindingPickerCallback(DocumentBindingActivity activity, int i) {
        this.activity = activity;
    }

    @Override
    public void onResult(String firstChoice, String secondChoice) {
        this.activity.dossier.setOpticaxisLeft(firstChoice);
        this.activity.dossier.setOpticaxisRight(secondChoice);
        this.activity.updateUserInfo();
    }

    @Override
    public void onCancel2() {
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        // Each part is padded to at least two digits: month 3 and day 9 give "03" and "09", and a
        // four-digit year stays as it is.
        String dateString = String.format("%02d-%02d-%02d", year, month, day);
        this.activity.dossier.setOptometryTime(dateString);
        this.activity.updateUserInfo();
    }

    @Override
    public void onSelect(String value) {
        this.activity.dossier.setNickName(value);
        this.activity.updateUserInfo();
    }
}
