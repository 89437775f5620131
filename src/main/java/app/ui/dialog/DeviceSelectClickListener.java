/*
 * Handles both buttons of DeviceSelectDialog. Action 0 confirms and any other value cancels, and
 * both first call owner.U(false, false). Confirm looks up the adapter's selected device in the
 * adapter's current list and hands it to the document screen reached through the dialog's
 * MultiListener. It either writes the device onto the dossier directly or sends an update request,
 * keeping the old device id for the follow-up task. Cancel only forwards onCancel2 to the
 * listener, and when owner.callback is null nothing happens beyond U.
 */
package app.ui.dialog;

import android.view.View;

import com.ys.yunfan.data.response.DeviceInfo;
import com.ys.yunfan.ui.DocumentDetailsActivity;

import app.api.ApiClientHolder;
import app.device.list.DeviceListAdapter;
import app.device2.ApiClientViewModel;
import app.device2.UserDossierCallback;
import app.ui.listener.DocumentDetailsTask;
import app.ui.listener.DossierEditTask;
import app.ui.listener.MultiListener;

import java.util.Iterator;

public final class DeviceSelectClickListener implements View.OnClickListener {
    /**
     * 0 takes the confirm path; every other value falls through to default and cancels.
     */
    public final int action;
    public final DeviceSelectDialog owner;

    public DeviceSelectClickListener(DeviceSelectDialog dialog, int action) {
        this.action = action;
        owner = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                int defaultValue = DeviceSelectDialog.DEFAULT_VALUE;
                owner.U(false, false);
                MultiListener multiListener = owner.callback;
                if (multiListener != null) {
                    DeviceListAdapter adapter = owner.adapter;
                    Iterator iterator = adapter.getCurrentList().iterator();
                    DeviceInfo device;
                    // Find the device whose id matches the adapter's selection
                    do {
                        // device ends as null when the list runs out without a match. With list
                        // [A, B] and selectedId "B" the loop stops on B; with selectedId null,
                        // equals never succeeds and device stays null.
                        if (!iterator.hasNext()) {
                            device = null;
                            break;
                        }
                        device = (DeviceInfo) iterator.next();
                    } while (!device.getId().equals((String) adapter.selectedId));
                    if (device != null) {
                        // The listener's target is cast to DocumentDetailsTask, so this path
                        // requires that type there.
                        DocumentDetailsTask task = (DocumentDetailsTask) multiListener.target;
                        // When e_2.w holds for the dossier id, the device is only written onto the
                        // dossier object and the screen is refreshed, with no request sent.
                        boolean isNewDocument = com.bumptech.glide.e_2.w(task.activity.dossier.getId());
                        DocumentDetailsActivity activity = task.activity;
                        if (isNewDocument) {
                            activity.dossier.setDeviceId(device.getId());
                            activity.dossier.setDeviceName(device.getDeviceName());
                            activity.updateUserInfo();
                            return;
                        }
                        activity.showLoading();
                        // The device id from before the change is captured first and given to
                        // DossierEditTask, together with the listener and the new device.
                        String oldDeviceId = activity.dossier.getDeviceId();
                        ApiClientViewModel viewModel = activity.viewModel;
                        String documentId = activity.dossier.getId();
                        String newDeviceId = device.getId();
                        DossierEditTask editTask = new DossierEditTask(multiListener, device, oldDeviceId);
                        ApiClientHolder apiClient = viewModel.holder;
                        // When the view model has no client, no request is sent and the method
                        // returns.
                        if (apiClient == null) {
                            return;
                        }
                        // updateDocumentDevice is called with the document id and the new device
                        // id, and its result goes to T wrapped in a UserDossierCallback around
                        // editTask.
                        apiClient.updateDocumentDevice(documentId, newDeviceId).T(new UserDossierCallback(editTask, 9));
                    }
                    return;
                }
                return;
            }
            default: {
                int defaultValue = DeviceSelectDialog.DEFAULT_VALUE;
                // Cancel path: U runs first, then onCancel2 is forwarded only when a listener is
                // set.
                owner.U(false, false);
                MultiListener multiListener = owner.callback;
                if (multiListener != null) {
                    multiListener.onCancel2();
                }
                return;
            }
        }
    }
}
