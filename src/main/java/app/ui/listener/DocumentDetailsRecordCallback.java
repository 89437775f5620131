/*
 * Counterpart of DocumentDetailsEditCallback for the optometry time and curvature dialogs. A
 * chosen date or pair of values is written to activity.dossier directly when e_2.w returns true
 * for the dossier id. Otherwise it is sent through the view model's holder with a callback that
 * holds the new value.
 */
package app.ui.listener;

import app.api.ApiClientHolder;
import app.device2.ApiClientViewModel;
import app.device2.UserDossierCallback;
import app.ui.dialog.DateSelectCallback;
import app.ui.dialog.PickerResultListener;
import com.ys.yunfan.ui.DocumentDetailsActivity;

public final class DocumentDetailsRecordCallback implements DateSelectCallback, PickerResultListener {

    public final DocumentDetailsActivity activity;

    /**
     * type is ignored, so all instances act alike.
     */
    public DocumentDetailsRecordCallback(DocumentDetailsActivity activity, int type) {
        this.activity = activity;
    }

    @Override
    public final void onCancel2() {
    }

    @Override
    public final void onDateSelected(int year, int month, int day) {
        // Same format as the birthday: 2019, 11, 4 becomes "2019-11-04", which the click listener
        // can split back into three parts.
        String formattedDate = String.format("%02d-%02d-%02d", year, month, day);

        DocumentDetailsActivity activity = this.activity;
        // a dossier without id is not stored yet, so only update it locally
        if (com.bumptech.glide.e_2.w(activity.dossier.getId())) {
            activity.dossier.setOptometryTime(formattedDate);
            activity.updateUserInfo();
        } else {
            activity.showLoading();
            ApiClientViewModel apiClientViewModel = activity.viewModel;
            String id = activity.dossier.getId();
            TaskCallback callback = new TaskCallback(this, 5, formattedDate);
            ApiClientHolder holder = apiClientViewModel.holder;
            if (holder != null) {
                holder.updateOptometryTime(id, formattedDate).subscribe(new UserDossierCallback(callback, 1));
            }
        }
    }

    /**
     * Receives the two inputs of the shared editInfoDialog opened in mode 2 and treats them as the
     * left and right curvature.
     */
    @Override
    public final void onResult(String left, String right) {
        DocumentDetailsActivity activity = this.activity;
        if (com.bumptech.glide.e_2.w(activity.dossier.getId())) {
            activity.dossier.setCurvatureLeft(left);
            activity.dossier.setCurvatureRight(right);
            activity.updateUserInfo();
        } else {
            activity.showLoading();
            ApiClientViewModel apiClientViewModel = activity.viewModel;
            String id = activity.dossier.getId();
            DossierEditTask callback = new DossierEditTask(this, left, right, 3);
            ApiClientHolder holder = apiClientViewModel.holder;
            if (holder != null) {
                holder.updateCurvature(id, left, right).subscribe(new UserDossierCallback(callback, 3));
            }
        }
    }
}
