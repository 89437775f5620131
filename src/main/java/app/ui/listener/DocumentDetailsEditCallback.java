/*
 * Receives the results of the birthday, nick name and optic axis dialogs opened from the document
 * details screen and applies them to activity.dossier. Each method first checks the dossier id
 * with e_2.w. When that returns true, the value is set on the dossier and updateUserInfo refreshes
 * the screen. Otherwise a loading indicator is shown, and the matching update call on the view
 * model's holder is subscribed with a callback that carries the new value until the server
 * answers.
 */
package app.ui.listener;

import app.api.ApiClientHolder;
import app.device2.ApiClientViewModel;
import app.device2.UserDossierCallback;
import app.ui.dialog.DateSelectCallback;
import app.ui.dialog.PickerResultListener;
import app.ui.dialog.SelectCallback;
import com.ys.yunfan.ui.DocumentDetailsActivity;

public final class DocumentDetailsEditCallback implements DateSelectCallback, PickerResultListener, SelectCallback {

    public final DocumentDetailsActivity activity;

    /**
     * The type argument is not kept, so every instance behaves the same whatever value the click
     * listener passes.
     */
    public DocumentDetailsEditCallback(DocumentDetailsActivity activity, int type) {
        this.activity = activity;
    }

    @Override
    public final void onCancel2() {
    }

    @Override
    public final void onDateSelected(int year, int month, int day) {
        // Example: year 2021, month 3, day 9 gives "2021-03-09"; %02d only pads to at least two
        // digits, so a four-digit year is unchanged.
        String formattedDate = String.format("%02d-%02d-%02d", year, month, day);

        DocumentDetailsActivity activity = this.activity;
        // a dossier without id is not stored yet, so only update it locally
        if (com.bumptech.glide.e_2.w(activity.dossier.getId())) {
            activity.dossier.setBirthday(formattedDate);
            activity.updateUserInfo();
        } else {
            activity.showLoading();
            ApiClientViewModel apiClientViewModel = activity.viewModel;
            String id = activity.dossier.getId();
            // The formatted value travels with the callback so the response handler has it; this
            // branch changes no dossier field before the server answers.
            TaskCallback callback = new TaskCallback(this, 4, formattedDate);
            ApiClientHolder holder = apiClientViewModel.holder;
            if (holder != null) {
                holder.updateBirthday(id, formattedDate).subscribe(new UserDossierCallback(callback, 11));
            }
        }
    }

    @Override
    public final void onSelect(String value) {
        DocumentDetailsActivity activity = this.activity;
        if (com.bumptech.glide.e_2.w(activity.dossier.getId())) {
            activity.dossier.setNickName(value);
            activity.updateUserInfo();
        } else {
            activity.showLoading();
            ApiClientViewModel apiClientViewModel = activity.viewModel;
            String id = activity.dossier.getId();
            TaskCallback callback = new TaskCallback(this, 7, value);
            ApiClientHolder holder = apiClientViewModel.holder;
            if (holder != null) {
                holder.updateNickName(id, value).subscribe(new UserDossierCallback(callback, 10));
            }
        }
    }

    /**
     * left and right are the two inputs of editInfoDialog and are stored as the optic axis values.
     */
    @Override
    public final void onResult(String left, String right) {
        DocumentDetailsActivity activity = this.activity;
        if (com.bumptech.glide.e_2.w(activity.dossier.getId())) {
            activity.dossier.setOpticaxisLeft(left);
            activity.dossier.setOpticaxisRight(right);
            activity.updateUserInfo();
        } else {
            activity.showLoading();
            ApiClientViewModel apiClientViewModel = activity.viewModel;
            String id = activity.dossier.getId();
            // Both values go into DossierEditTask so the response handler can apply them together.
            DossierEditTask callback = new DossierEditTask(this, left, right, 2);
            ApiClientHolder holder = apiClientViewModel.holder;
            if (holder != null) {
                holder.updateOpticaxis(id, left, right).subscribe(new UserDossierCallback(callback, 2));
            }
        }
    }
}
