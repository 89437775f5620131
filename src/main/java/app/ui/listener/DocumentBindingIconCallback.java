/*
 * Receives two kinds of result on the document-binding screen. A two-value entry is stored as left
 * and right astigmia, and a picked avatar URL is stored as the icon URL. Each stored change is
 * followed by updateUserInfo, and onCancel2 does nothing.
 */
package app.ui.listener;

import app.ui.dialog.PickerResultListener;
import app.ui.dialog.SelectionCallback;
import com.ys.yunfan.ui.DocumentBindingActivity;

public final class DocumentBindingIconCallback implements SelectionCallback, PickerResultListener {
    public final DocumentBindingActivity activity;
    public DocumentBindingIconCallback(DocumentBindingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String firstChoice, String secondChoice) {
        this.activity.dossier.setAstigmiaLeft(firstChoice);
        this.activity.dossier.setAstigmiaRight(secondChoice);
        // This runs after both sides are set, so updateUserInfo sees the left and right values
        // together.
        this.activity.updateUserInfo();
    }

    @Override
    public void onCancel2() {
    }

    @Override
    public void onSelected(String avatarUrl) {
        this.activity.dossier.setIconUrl(avatarUrl);
        this.activity.updateUserInfo();
    }
}
