/*
 * Handles birthday selection and keyed optic-axis results on the personal-document screen. Each
 * handler shows loading, sends the change for the current dossier id through the view model's
 * ApiClientHolder, and wraps a completion task in a UserDossierCallback. With a null holder, no
 * request is sent.
 */
package app.ui.listener;

import app.api.ApiClientHolder;
import app.device2.ApiClientViewModel;
import app.device2.UserDossierCallback;
import app.ui.dialog.DateSelectCallback;
import app.ui.dialog.PickerResultListener;
import com.ys.yunfan.ui.PersonalDocumentActivity;

public final class PersonalDocumentListenerC implements DateSelectCallback, PickerResultListener {
    public final PersonalDocumentActivity activity;
    public PersonalDocumentListenerC(PersonalDocumentActivity activity, final int ignored) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        // Parts are joined without zero padding, so year 2015, month 3, day 7 gives "2015-3-7".
        // The month is used exactly as received.
        final String date = String.format("%s-%s-%s", year, month, day);
        PersonalDocumentActivity activity = this.activity;
        activity.showLoading();
        ApiClientViewModel viewModel = activity.viewModel;
        String id = activity.dossier.getId();
        // TaskCallback code 13 keeps the formatted date, and UserDossierCallback type 11 wraps it.
        TaskCallback callback = new TaskCallback(this, 13, date);
        ApiClientHolder holder = viewModel.holder;
        if (holder != null) {
            holder.updateBirthday(id, date).T(new UserDossierCallback(callback, 11));
        }
    }

    @Override
    public void onResult(String key, String value) {
        PersonalDocumentActivity activity = this.activity;
        activity.showLoading();
        ApiClientViewModel viewModel = activity.viewModel;
        String id = activity.dossier.getId();
        // DossierEditTask code 7 keeps key and value for the optic-axis reply and is wrapped in
        // UserDossierCallback type 2.
        DossierEditTask task = new DossierEditTask(this, key, value, 7);
        ApiClientHolder holder = viewModel.holder;
        if (holder != null) {
            holder.updateOpticaxis(id, key, value).T(new UserDossierCallback(task, 2));
        }
    }

    @Override
    public void onCancel2() {}
}
