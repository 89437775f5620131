/*
 * Sends edits to the activity's current dossier. onDateSelected posts the optometry time and
 * onResult the left and right curvature. Each shows loading first and hands the server's answer to
 * a follow-up object that carries the new values. Neither method checks kind, so which method is
 * called decides the edit.
 */
package app.ui.listener;

import app.api.ApiClientHolder;
import app.device2.ApiClientViewModel;
import app.device2.UserDossierCallback;
import app.ui.dialog.DateSelectCallback;
import app.ui.dialog.PickerResultListener;
import com.ys.yunfan.ui.PersonalDocumentActivity;

/**
 * Personal dossier edits: a date becomes the optometry time (kind 0), a left and right pair the
 * curvature (kind 1). Both are sent at once and applied when the server confirms.
 */
public final class CurvaturePersonalHandler implements DateSelectCallback, PickerResultListener {
    public final int kind;
    public final PersonalDocumentActivity activity;

    public CurvaturePersonalHandler(PersonalDocumentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        // %02d pads each part to at least two digits: month 3 and day 5 become 03 and 05, and the
        // year keeps all its digits.
        String date = String.format("%02d-%02d-%02d", year, month, day);
        PersonalDocumentActivity activity = this.activity;
        activity.showLoading();
        ApiClientViewModel viewModel = activity.viewModel;
        String id = activity.dossier.getId();
        // TaskCallback 10 keeps the formatted date so it can be applied to the screen once the
        // server confirms.
        TaskCallback callback = new TaskCallback(this, 10, date);
        ApiClientHolder holder = viewModel.holder;
        if (holder != null) {
            // Without a holder neither the request nor the callback runs.
            holder.updateOptometryTime(id, date).T(new UserDossierCallback(callback, 1));
        }
    }

    @Override
    public void onResult(String left, String right) {
        PersonalDocumentActivity activity = this.activity;
        activity.showLoading();
        ApiClientViewModel viewModel = activity.viewModel;
        String id = activity.dossier.getId();
        // The pair travels in DossierEditTask 8 and is applied when the response arrives through
        // UserDossierCallback code 3.
        DossierEditTask task = new DossierEditTask(this, left, right, 8);
        ApiClientHolder holder = viewModel.holder;
        if (holder != null) {
            holder.updateCurvature(id, left, right).T(new UserDossierCallback(task, 3));
        }
    }

    @Override
    public void onCancel2() {}
}
