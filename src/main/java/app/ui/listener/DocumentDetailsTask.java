/*
 * Finishes requests started from the dossier details screen, with the kind picking the behaviour.
 * For kind 0 the x override takes the returned dossier id and shows the added or modified toast.
 * It then sets the local id if needed and copies the id and the dossier's icon URL onto the
 * connected device in DeviceManagerHolder. Any other kind takes a list of devices and opens the
 * activity's detail picker on it, with the dossier's current device preselected. Only kind 0
 * reacts in the v override.
 */
package app.ui.listener;

import app.device.DeviceManager;
import app.device.DeviceManagerHolder;
import com.ys.yunfan.R;
import com.ys.yunfan.data.response.DeviceInfo;
import com.ys.yunfan.ui.DocumentDetailsActivity;

import java.util.List;

public final class DocumentDetailsTask extends org.chromium.b_2 {
    public final int kind;
    public final DocumentDetailsActivity activity;

    public DocumentDetailsTask(DocumentDetailsActivity activity, int kind) {
        super(22, 0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void x(Object result) {
        switch (kind) {
            case 0:
                String dossierId = (String) result;
                DocumentDetailsActivity a = activity;
                // The toast is chosen before the id is filled in below. A dossier that had no id
                // therefore reports an add, not a modification; swapping the two steps would
                // always report a modification.
                a.showMessage(true, a.getString(com.bumptech.glide.e_2.w(a.dossier.getId()) ? R.string.toast_add_completed : R.string.toast_modified), null);
                // An existing id is kept. Only a dossier with a null or empty id takes the id from
                // the reply.
                if (com.bumptech.glide.e_2.w(activity.dossier.getId())) {
                    activity.dossier.setId(dossierId);
                }
                DeviceManager manager = DeviceManagerHolder.instance;
                DeviceInfo current = manager.currentDevice;
                // With no connected device, only the dossier gets the new id.
                if (current != null) {
                    current.setDossierid(dossierId);
                    manager.currentDevice.setIconUrl(activity.dossier.getIconUrl());
                }
                com.bumptech.glide.c_2.A("userdossier_edit");
                break;
            default:
                List items = (List) result;
                activity.detailHelper.items = items;
                activity.detailHelper.title = activity.getString(R.string.label_device_name);
                activity.detailHelper.selectedId = activity.dossier.getDeviceId();
                // DossierEditTask kind 4 later casts the MultiListener's target back to
                // DocumentDetailsTask to reach the activity, so this task must be passed as that
                // target.
                activity.detailHelper.callback = new MultiListener(3, this);
                activity.detailHelper.show(activity.getSupportFragmentManager(), activity.tag);
        }
    }

    @Override
    public void v(int code, String message) {
        switch (kind) {
            case 0: {
                DocumentDetailsActivity a = activity;
                // Kind 0 builds its failure text with k_2.l from the reply message and the
                // add-failed string. Other kinds show nothing.
                a.showMessage(false, com.ttnet.org.chromium.base.k_2.l(message, a.getString(R.string.toast_add_failed)), null);
                break;
            }
            default:
        }
    }
}
