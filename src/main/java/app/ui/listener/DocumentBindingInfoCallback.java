/*
 * Handles results on the document-binding screen. A two-value entry becomes left and right
 * curvature, and a picked date becomes the birthday. A confirm disconnects the bound device
 * through RCSPController and then finishes the activity.
 */
package app.ui.listener;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import app.ui.dialog.DateSelectCallback;
import app.ui.dialog.DialogActionListener;
import app.ui.dialog.PickerResultListener;
import app.util.Logger2;
import com.ys.yunfan.ui.DocumentBindingActivity;

public final class DocumentBindingInfoCallback implements DialogActionListener, PickerResultListener, DateSelectCallback {
    public final DocumentBindingActivity activity;
    public DocumentBindingInfoCallback(DocumentBindingActivity activity, int i) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        // The disconnect runs only when deviceInfo is set, and the activity finishes either way.
        if (this.activity.deviceInfo != null) {
            RCSPController.getInstance().disconnectDevice(Logger2.getDevice(this.activity.deviceInfo.getMac()));
        }
        this.activity.finish();
    }

    @Override
    public void onResult(String firstChoice, String secondChoice) {
        this.activity.dossier.setCurvatureLeft(firstChoice);
        this.activity.dossier.setCurvatureRight(secondChoice);
        this.activity.updateUserInfo();
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        // The parts are joined without padding, so month 3 and day 9 give "-3-9" after the year.
        this.activity.dossier.setBirthday(year + "-" + month + "-" + day);
        this.activity.updateUserInfo();
    }

    @Override
    public void onCancel2() {
    }
}
