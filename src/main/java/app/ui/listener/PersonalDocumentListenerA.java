/*
 * Handles picker results on the personal-document screen for the dossier icon and for keyed
 * selection fields. Each handler shows loading, sends the change for the current dossier id
 * through the view model's ApiClientHolder, and wraps a completion task in a UserDossierCallback.
 * If the holder is null, no request is sent.
 */
package app.ui.listener;

import app.api.ApiClientHolder;
import app.device2.ApiClientViewModel;
import app.device2.UserDossierCallback;
import app.ui.dialog.PickerResultListener;
import app.ui.dialog.SelectionCallback;
import com.ys.yunfan.ui.PersonalDocumentActivity;

public final class PersonalDocumentListenerA implements SelectionCallback, PickerResultListener {
    public final PersonalDocumentActivity activity;
    public PersonalDocumentListenerA(PersonalDocumentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(String value) {
        PersonalDocumentActivity activity = this.activity;
        activity.showLoading();
        ApiClientViewModel viewModel = activity.viewModel;
        String id = activity.dossier.getId();
        // TaskCallback code 11 keeps the chosen value for handling the reply, and
        // UserDossierCallback type 8 wraps it.
        TaskCallback callback = new TaskCallback(this, 11, value);
        ApiClientHolder holder = viewModel.holder;
        if (holder != null) {
            holder.updateIcon(id, value).T(new UserDossierCallback(callback, 8));
        }
    }

    @Override
    public void onResult(String key, String value) {
        PersonalDocumentActivity activity = this.activity;
        activity.showLoading();
        ApiClientViewModel viewModel = activity.viewModel;
        String id = activity.dossier.getId();
        // DossierEditTask code 5 keeps both key and value, and UserDossierCallback type 13 wraps
        // it for the selection-result reply.
        DossierEditTask task = new DossierEditTask(this, key, value, 5);
        ApiClientHolder holder = viewModel.holder;
        if (holder != null) {
            holder.updateSelectionResult(id, key, value).T(new UserDossierCallback(task, 13));
        }
    }

    @Override
    public void onCancel2() {}
}
