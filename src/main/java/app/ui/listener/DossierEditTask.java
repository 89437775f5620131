/*
 * Finishes dossier edits after a request, for the dossier details screen, the personal document
 * screen and a device fragment. The kind picks the screen and the field pair. The x override sends
 * kinds 0 to 8 to applyEdit, which casts target back to the listener that started the edit, hides
 * its loading, stores value and extra as the left and right values, refreshes the screen and shows
 * the modified toast. Kind 4 instead stores a picked device and adjusts the connected device's
 * dossier link. Any other kind updates a device fragment's use limit, and the v override hides
 * loading and reports failure for the same kinds.
 */
package app.ui.listener;

import app.device.DeviceManagerHolder;
import app.device.report.DeviceFragment;
import app.work.ActionHolder;
import com.ys.yunfan.R;
import com.ys.yunfan.data.response.DeviceInfo;
import com.ys.yunfan.ui.DocumentDetailsActivity;
import com.ys.yunfan.ui.PersonalDocumentActivity;

import java.io.Serializable;

public final class DossierEditTask extends org.chromium.b_2 {
    /**
     * Fixed at construction and read by x, applyEdit and v. Kinds 0 to 3 are details-screen
     * myopia, astigmia, optic axis and curvature; 4 is the device; 5 to 8 are the same four pairs
     * on the personal screen; anything else is the fragment frequency.
     */
    public final int kind;
    /**
     * Each kind casts this to a different class. A kind paired with the wrong target throws
     * ClassCastException at the first cast.
     */
    public final Object target;
    /**
     * Left value of the pair. For kind 4 it is the id compared against the connected device, and
     * for the fragment branch it is the new frequency text.
     */
    public final String value;
    /**
     * Right value of the pair as a String. For kind 4 and the fragment branch it is a DeviceInfo
     * instead.
     */
    public final Serializable extra;

    public DossierEditTask(Object target, String value, Serializable extra, int kind) {
        super(22, 0);
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.extra = extra;
    }

    /**
     * Always kind 4. The picked device goes into extra and the id to compare with the connected
     * device goes into value.
     */
    public DossierEditTask(MultiListener listener, DeviceInfo info, String value) {
        super(22, 0);
        this.kind = 4;
        this.target = listener;
        this.extra = info;
        this.value = value;
    }

    @Override
    public void x(Object result) {
        switch (kind) {
            case 0: applyEdit((String) result); break;
            case 1: applyEdit((String) result); break;
            case 2: applyEdit((String) result); break;
            case 3: applyEdit((String) result); break;
            case 4: applyEdit((String) result); break;
            case 5: applyEdit((String) result); break;
            case 6: applyEdit((String) result); break;
            case 7: applyEdit((String) result); break;
            case 8: applyEdit((String) result); break;
            default:
                // Integer.parseInt runs first, so a value that is not a decimal integer throws
                // NumberFormatException before anything changes. For example, value "12" sets
                // useLimit to 12 and the device frequency to "12", then hides loading.
                ActionHolder holder = (ActionHolder) target;
                ((DeviceFragment) holder.delegate).useLimit = Integer.parseInt(value);
                ((DeviceInfo) extra).setFrequency(value);
                ((DeviceFragment) holder.delegate).dismissLoading();
                DeviceFragment fragment = (DeviceFragment) holder.delegate;
                // true here marks success; the failure path in v passes false.
                fragment.showStatus(fragment.getString(R.string.toast_modified), true);
        }
    }

    /**
     * Every branch hides loading before it writes. Details-screen kinds 0 to 4 refresh with
     * updateUserInfo and call c_2.A with the edit tag. Personal-screen kinds 5 to 8 instead rebind
     * through the static bindDossier and make no c_2.A call.
     */
    public void applyEdit(String result) {
        switch (kind) {
            case 0: {
                // Here the MultiListener's target is the activity itself, unlike kind 4, where it
                // is a DocumentDetailsTask.
                MultiListener l = (MultiListener) target;
                ((DocumentDetailsActivity) l.target).dismissLoading();
                DocumentDetailsActivity activity = (DocumentDetailsActivity) l.target;
                activity.dossier.setMyopiaLeft(value);
                activity.dossier.setMyopiaRight((String) extra);
                activity.updateUserInfo();
                com.bumptech.glide.c_2.A("userdossier_edit");
                DocumentDetailsActivity a2 = (DocumentDetailsActivity) l.target;
                a2.showMessage(true, a2.getString(R.string.toast_modified), null);
                break;
            }
            case 1: {
                DocumentDetailsListener l = (DocumentDetailsListener) target;
                l.activity.dismissLoading();
                DocumentDetailsActivity activity = l.activity;
                activity.dossier.setAstigmiaLeft(value);
                activity.dossier.setAstigmiaRight((String) extra);
                activity.updateUserInfo();
                com.bumptech.glide.c_2.A("userdossier_edit");
                activity.showMessage(true, activity.getString(R.string.toast_modified), null);
                break;
            }
            case 2: {
                DocumentDetailsEditCallback l = (DocumentDetailsEditCallback) target;
                l.activity.dismissLoading();
                DocumentDetailsActivity activity = l.activity;
                activity.dossier.setOpticaxisLeft(value);
                activity.dossier.setOpticaxisRight((String) extra);
                activity.updateUserInfo();
                com.bumptech.glide.c_2.A("userdossier_edit");
                activity.showMessage(true, activity.getString(R.string.toast_modified), null);
                break;
            }
            case 3: {
                DocumentDetailsRecordCallback l = (DocumentDetailsRecordCallback) target;
                l.activity.dismissLoading();
                DocumentDetailsActivity activity = l.activity;
                activity.dossier.setCurvatureLeft(value);
                activity.dossier.setCurvatureRight((String) extra);
                activity.updateUserInfo();
                com.bumptech.glide.c_2.A("userdossier_edit");
                activity.showMessage(true, activity.getString(R.string.toast_modified), null);
                break;
            }
            case 4: {
                MultiListener l = (MultiListener) target;
                ((DocumentDetailsTask) l.target).activity.dismissLoading();
                DocumentDetailsTask task = (DocumentDetailsTask) l.target;
                // The picked device is written into the dossier before the connected-device check.
                task.activity.dossier.setDeviceId(((DeviceInfo) extra).getId());
                task.activity.dossier.setDeviceName(((DeviceInfo) extra).getDeviceName());
                // The connected device is shared app-wide through the DeviceManagerHolder
                // singleton, so changes here show wherever it is read.
                DeviceInfo current = DeviceManagerHolder.instance.currentDevice;
                // Keep the connected device's dossier link in step with the newly chosen device
                if (current != null) {
                    // This branch runs when the connected device is the previously linked one
                    // (value) and the user picked a different device. The connected device then
                    // loses its dossier link and nickname. current.getId() must be non-null here.
                    if (current.getId().equals(value) && !current.getId().equals(((DeviceInfo) extra).getId())) {
                        current.setDossierid("");
                        current.setNickName("");
                    } else if (((DeviceInfo) extra).getMac().equals(current.getMac())) {
                        current.setDossierid(task.activity.dossier.getId());
                        current.setNickName(task.activity.dossier.getNickName());
                    }
                }
                // The refresh comes after both the dossier and the connected device change, so the
                // screen shows the new device name.
                task.activity.updateUserInfo();
                com.bumptech.glide.c_2.A("userdossier_edit");
                task.activity.showMessage(true, task.activity.getString(R.string.toast_modified), null);
                break;
            }
            case 5: {
                PersonalDocumentListenerA l = (PersonalDocumentListenerA) target;
                l.activity.dismissLoading();
                PersonalDocumentActivity activity = l.activity;
                activity.dossier.setMyopiaLeft(value);
                activity.dossier.setMyopiaRight((String) extra);
                // bindDossier is static and takes the activity, rebinding it from its dossier.
                PersonalDocumentActivity.bindDossier(activity);
                activity.showMessage(true, activity.getString(R.string.toast_modified), null);
                break;
            }
            case 6: {
                PersonalDocumentListenerB l = (PersonalDocumentListenerB) target;
                l.activity.dismissLoading();
                PersonalDocumentActivity activity = l.activity;
                activity.dossier.setAstigmiaLeft(value);
                activity.dossier.setAstigmiaRight((String) extra);
                PersonalDocumentActivity.bindDossier(activity);
                activity.showMessage(true, activity.getString(R.string.toast_modified), null);
                break;
            }
            case 7: {
                PersonalDocumentListenerC l = (PersonalDocumentListenerC) target;
                l.activity.dismissLoading();
                PersonalDocumentActivity activity = l.activity;
                activity.dossier.setOpticaxisLeft(value);
                activity.dossier.setOpticaxisRight((String) extra);
                PersonalDocumentActivity.bindDossier(activity);
                activity.showMessage(true, activity.getString(R.string.toast_modified), null);
                break;
            }
            // Through x only kind 8 lands here. applyEdit is public, though, so any other kind
            // that calls it directly also lands here and must carry a CurvaturePersonalHandler
            // target.
            default: {
                CurvaturePersonalHandler h = (CurvaturePersonalHandler) target;
                h.activity.dismissLoading();
                PersonalDocumentActivity activity = h.activity;
                activity.dossier.setCurvatureLeft(value);
                activity.dossier.setCurvatureRight((String) extra);
                PersonalDocumentActivity.bindDossier(activity);
                activity.showMessage(true, activity.getString(R.string.toast_modified), null);
                break;
            }
        }
    }

    @Override
    public void v(int code, String message) {
        // Kinds 0 to 4 show the fixed modify-failed text. Kinds 5 to 8 and the fragment branch
        // pass the reply message through k_2.l along with that text.
        switch (kind) {
            case 0: {
                MultiListener l = (MultiListener) target;
                ((DocumentDetailsActivity) l.target).dismissLoading();
                DocumentDetailsActivity a2 = (DocumentDetailsActivity) l.target;
                a2.showMessage(false, a2.getString(R.string.toast_modify_failed), null);
                break;
            }
            case 1: {
                DocumentDetailsListener l = (DocumentDetailsListener) target;
                l.activity.dismissLoading();
                DocumentDetailsActivity activity = l.activity;
                activity.showMessage(false, activity.getString(R.string.toast_modify_failed), null);
                break;
            }
            case 2: {
                DocumentDetailsEditCallback l = (DocumentDetailsEditCallback) target;
                l.activity.dismissLoading();
                DocumentDetailsActivity activity = l.activity;
                activity.showMessage(false, activity.getString(R.string.toast_modify_failed), null);
                break;
            }
            case 3: {
                DocumentDetailsRecordCallback l = (DocumentDetailsRecordCallback) target;
                l.activity.dismissLoading();
                DocumentDetailsActivity activity = l.activity;
                activity.showMessage(false, activity.getString(R.string.toast_modify_failed), null);
                break;
            }
            case 4: {
                MultiListener l = (MultiListener) target;
                ((DocumentDetailsTask) l.target).activity.dismissLoading();
                DocumentDetailsTask task = (DocumentDetailsTask) l.target;
                task.activity.showMessage(false, task.activity.getString(R.string.toast_modify_failed), null);
                break;
            }
            case 5: {
                PersonalDocumentListenerA l = (PersonalDocumentListenerA) target;
                l.activity.dismissLoading();
                PersonalDocumentActivity activity = l.activity;
                activity.showMessage(false, com.ttnet.org.chromium.base.k_2.l(message, activity.getString(R.string.toast_modify_failed)), null);
                break;
            }
            case 6: {
                PersonalDocumentListenerB l = (PersonalDocumentListenerB) target;
                l.activity.dismissLoading();
                PersonalDocumentActivity activity = l.activity;
                activity.showMessage(false, com.ttnet.org.chromium.base.k_2.l(message, activity.getString(R.string.toast_modify_failed)), null);
                break;
            }
            case 7: {
                PersonalDocumentListenerC l = (PersonalDocumentListenerC) target;
                l.activity.dismissLoading();
                PersonalDocumentActivity activity = l.activity;
                activity.showMessage(false, com.ttnet.org.chromium.base.k_2.l(message, activity.getString(R.string.toast_modify_failed)), null);
                break;
            }
            case 8: {
                CurvaturePersonalHandler h = (CurvaturePersonalHandler) target;
                h.activity.dismissLoading();
                PersonalDocumentActivity activity = h.activity;
                activity.showMessage(false, com.ttnet.org.chromium.base.k_2.l(message, activity.getString(R.string.toast_modify_failed)), null);
                break;
            }
            // This covers the same kinds as x's default, so the target must hold an ActionHolder
            // whose delegate is a DeviceFragment.
            default:
                ActionHolder holder = (ActionHolder) target;
                DeviceFragment f = (DeviceFragment) holder.delegate;
                f.dismissLoading();
                ((DeviceFragment) holder.delegate).showStatus(com.ttnet.org.chromium.base.k_2.l(message, ((DeviceFragment) holder.delegate).getString(R.string.toast_modify_failed)), false);
        }
    }
}
