/*
 * Handles nickname selection and keyed astigmia results on the personal-document screen. Both
 * handlers show loading, send the change for the current dossier id through the view model's
 * ApiClientHolder, and wrap a completion task in a UserDossierCallback. With a null holder, no
 * request is sent.
 */
package app.ui.listener;

import app.api.ApiClientHolder;
import app.device2.ApiClientViewModel;
import app.device2.UserDossierCallback;
import app.ui.dialog.PickerResultListener;
import app.ui.dialog.SelectCallback;
import com.ys.yunfan.ui.PersonalDocumentActivity;

public final class PersonalDocumentListenerB  implements SelectCallback, PickerResultListener {
    public final PersonalDocumentActivity activity;
    public PersonalDocumentListenerB(PersonalDocumentActivity activity, final int ignored) {
        this.activity = activity;
    }

    @Override
    public void onSelect(String value) {
        PersonalDocumentActivity activity = this.activity;
        activity.showLoading();
        ApiClientViewModel viewModel = activity.viewModel;
        String id = activity.dossier.getId();
        // TaskCallback code 12 keeps the new nickname for the reply, and UserDossierCallback type
        // 10 wraps it.
        TaskCallback callback = new TaskCallback(this, 12, value);
        ApiClientHolder holder = viewModel.holder;
        if (holder != null) {
            holder.updateNickName(id, value).T(new UserDossierCallback(callback, 10));
        }
    }

    @Override
    public void onResult(String key, String value) {
        PersonalDocumentActivity activity = this.activity;
        activity.showLoading();
        ApiClientViewModel viewModel = activity.viewModel;
        String id = activity.dossier.getId();
        // DossierEditTask code 6 keeps key and value for the astigmia reply and is wrapped in
        // UserDossierCallback type 0.
        DossierEditTask task = new DossierEditTask(this, key, value, 6);
        ApiClientHolder holder = viewModel.holder;
        if (holder != null) {
            holder.updateAstigmia(id, key, value).T(new UserDossierCallback(task, 0));
        }
    }

    @Override
    public void onCancel2() {}
}
