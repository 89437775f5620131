/*
 * Handles two picker results on the dossier details screen: a left/right cylinder pair in onResult
 * and an icon URL in onSelected. Both handlers first test the dossier id with e_2.w. When that
 * test passes, they write the values straight onto the activity's dossier and refresh the view.
 * Otherwise they show loading and enqueue an update request through the view model's
 * ApiClientHolder. The request's callback is a UserDossierCallback that wraps either a
 * DossierEditTask of kind 1 or a TaskCallback.
 */
package app.ui.listener;

import app.api.ApiClientHolder;
import app.device2.ApiClientViewModel;
import app.device2.UserDossierCallback;
import app.ui.dialog.PickerResultListener;
import app.ui.dialog.SelectionCallback;
import com.ys.yunfan.ui.DocumentDetailsActivity;

public final class DocumentDetailsListener implements PickerResultListener, SelectionCallback {
    public final DocumentDetailsActivity activity;

    public DocumentDetailsListener(DocumentDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String left, String right) {
        DocumentDetailsActivity a = activity;
        // A dossier without an id is not saved yet, so only the local copy changes
        if (com.bumptech.glide.e_2.w(a.dossier.getId())) {
            a.dossier.setAstigmiaLeft(left);
            a.dossier.setAstigmiaRight(right);
            a.updateUserInfo();
        } else {
            a.showLoading();
            ApiClientViewModel viewModel = a.viewModel;
            String id = a.dossier.getId();
            // In DossierEditTask, kind 1 casts its target back to this listener. It writes left
            // and right into the dossier's astigmia fields, hides loading and shows the modified
            // toast. Its failure branch only hides loading and shows the modify-failed text.
            DossierEditTask task = new DossierEditTask(this, left, right, 1);
            ApiClientHolder apiClient = viewModel.holder;
            if (apiClient != null) {
                apiClient.updateAstigmia(id, left, right).enqueue(new UserDossierCallback(task, 0));
            }
        }
    }

    @Override
    public void onCancel2() {
    }

    @Override
    public void onSelected(String iconUrl) {
        DocumentDetailsActivity a = activity;
        if (com.bumptech.glide.e_2.w(a.dossier.getId())) {
            a.dossier.setIconUrl(iconUrl);
            a.updateUserInfo();
        } else {
            a.showLoading();
            ApiClientViewModel viewModel = a.viewModel;
            String id = a.dossier.getId();
            TaskCallback callback = new TaskCallback(this, 6, iconUrl);
            ApiClientHolder apiClient = viewModel.holder;
            if (apiClient != null) {
                apiClient.updateIcon(id, iconUrl).enqueue(new UserDossierCallback(callback, 8));
            }
        }
    }
}
