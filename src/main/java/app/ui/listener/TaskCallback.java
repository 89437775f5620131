/*
 * One callback type serves many screens: the kind number chosen at construction decides how target
 * and payload are cast and which screen is updated. x receives a result and either handles it
 * inline (kinds 0, 2, 8 and 16) or passes it to onDeviceDataLoaded (9, 14 and any unlisted kind),
 * onProfileFieldSaved (3 to 7 and 10 to 13) or handleSaveResult (1 and 15). v receives a code and
 * a message, and for most kinds hides loading and shows a false-flag message. target and payload
 * are set once and only read, so a kind paired with the wrong target type throws
 * ClassCastException on first use.
 */
package app.ui.listener;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.SharedPreferences;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.ys.yunfan.data.Userdossier;
import com.ys.yunfan.data.response.AIAvatarData;
import com.ys.yunfan.data.response.DeviceData;
import com.ys.yunfan.data.response.DeviceInfo;
import com.ys.yunfan.data.response.UserInfo;
import com.ys.yunfan.ui.AIConfigActivity;
import com.ys.yunfan.ui.BabyDocumentActivity;
import com.ys.yunfan.ui.DocumentDetailsActivity;
import com.ys.yunfan.ui.HomeActivity;
import com.ys.yunfan.ui.LineChartActivity;
import com.ys.yunfan.ui.PersonalDocumentActivity;
import com.ys.yunfan.ui.SportDataActivity;

import app.binding.ChartPanelBinding;
import app.binding.ChartPanelBinding2;
import app.binding.DeviceReportBinding;
import app.binding.HomeMainBinding;
import app.binding.ProfileHeaderBinding;
import app.bridge.MultiTypeHandler;
import app.device.DeviceDataCacheManager;
import app.device.DeviceManagerHolder;
import app.device.LoginManagerHolder;
import app.device.report.DeviceFragment;
import app.device.report.DeviceReportFragment;
import app.work.ActionHolder;
import app.work.PreferenceStore;

// Shared request callback; kind selects which screen handles the result and what target and payload hold.
public final class TaskCallback extends org.chromium.b_2 {
    /**
     * Picks the branch in x, v and the helper methods, and with it the runtime types expected for
     * target and payload.
     */
    public final int kind;
    /**
     * Owner to update, with a type set by kind: MultiListener for 0 and 2, MultiTypeHandler for 1,
     * ActionHolder for 3, HomeActivity for 8, LineChartActivity for 9, SportDataActivity for 14,
     * UserInfoCallback for 15, PreferenceStore for 16, and a listener or handler holding the
     * activity for the other profile kinds.
     */
    public final Object target;
    /**
     * Value sent with the request and applied when the result arrives: a String for 0, 15, 16 and
     * the profile kinds, AIAvatarData for 1, Userdossier for 2, and DeviceInfo for 8, 9, 14 and
     * unlisted kinds.
     */
    public final Object payload;

    public TaskCallback(Object target, int kind, Object payload) {
        super(22, 0);
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Null data is ignored. Otherwise the list is cached under two numbers and the device MAC, and
     * then the score is shown; kind 9 takes both numbers from LineChartActivity, while the other
     * branches use the screen's period and a literal 1.
     */
    public final void onDeviceDataLoaded(DeviceData data) {
        switch (kind) {
            case 9 -> {
                if (data != null) {
                    // selectedType and dataType are strings parsed here: "2" becomes 2, while a
                    // non-numeric value throws NumberFormatException before the score is shown.
                    DeviceDataCacheManager.getInstance().saveDetailList(Integer.parseInt(((LineChartActivity) target).selectedType), Integer.parseInt(((LineChartActivity) target).dataType), ((DeviceInfo) payload).getMac(), data.getList());
                    ((ChartPanelBinding) ((LineChartActivity) target).binding).label4.setText(data.getScore());
                }
            }
            case 14 -> {
                if (data != null) {
                    // Integer.parseInt("1") is always 1, so sport data is cached under second
                    // number 1 for the period in currentPeriod.
                    DeviceDataCacheManager.getInstance().saveDetailList(Integer.parseInt(((SportDataActivity) target).currentPeriod), Integer.parseInt("1"), ((DeviceInfo) payload).getMac(), data.getList());
                    ((ChartPanelBinding2) ((SportDataActivity) target).binding).noteLabel.setText(data.getScore());
                }
            }
            // Kind 14 is the only other kind with its own branch, so every further kind lands here
            // and needs a DeviceReportFragment target.
            default -> {
                if (data != null) {
                    DeviceDataCacheManager.getInstance().saveDetailList(Integer.parseInt(((DeviceReportFragment) target).period), Integer.parseInt("1"), ((DeviceInfo) payload).getMac(), data.getList());
                    ((DeviceReportBinding) ((DeviceReportFragment) target).binding).scoreText.setText(data.getScore());
                }
            }
        }
    }

    /**
     * Each branch hides loading, writes the payload into one dossier field, redraws the screen and
     * shows a true-flag message. The value argument is never read, so the payload sent with the
     * request is what gets stored, not what the server returned.
     */
    public final void onProfileFieldSaved(String value) {
        switch (this.kind) {
            case 3:
                ((DocumentDetailsActivity) ((ActionHolder) this.target).delegate).dismissLoading();
                ((DocumentDetailsActivity) ((ActionHolder) this.target).delegate).dossier.setWearingDuration((String) this.payload);
                ((DocumentDetailsActivity) ((ActionHolder) this.target).delegate).updateUserInfo();
                // Every branch passes the same "userdossier_edit" string to c_2.A once the dossier
                // field has been set.
                com.bumptech.glide.c_2.A("userdossier_edit");
                ((DocumentDetailsActivity) ((ActionHolder) this.target).delegate).showMessage(true, ((DocumentDetailsActivity) ((ActionHolder) this.target).delegate).getString(2131755616), null);
                return;
            case 4:
                ((DocumentDetailsEditCallback) this.target).activity.dismissLoading();
                ((DocumentDetailsEditCallback) this.target).activity.dossier.setBirthday((String) this.payload);
                ((DocumentDetailsEditCallback) this.target).activity.updateUserInfo();
                com.bumptech.glide.c_2.A("userdossier_edit");
                ((DocumentDetailsEditCallback) this.target).activity.showMessage(true, ((DocumentDetailsEditCallback) this.target).activity.getString(2131755616), null);
                return;
            case 5:
                ((DocumentDetailsRecordCallback) this.target).activity.dismissLoading();
                ((DocumentDetailsRecordCallback) this.target).activity.dossier.setOptometryTime((String) this.payload);
                ((DocumentDetailsRecordCallback) this.target).activity.updateUserInfo();
                com.bumptech.glide.c_2.A("userdossier_edit");
                ((DocumentDetailsRecordCallback) this.target).activity.showMessage(true, ((DocumentDetailsRecordCallback) this.target).activity.getString(2131755616), null);
                return;
            case 6: {
                ((DocumentDetailsListener) this.target).activity.dismissLoading();
                ((DocumentDetailsListener) this.target).activity.dossier.setIconUrl((String) this.payload);
                ((DocumentDetailsListener) this.target).activity.updateUserInfo();
                // Icon and nickname changes (kinds 6, 11 and 12) are also copied onto the current
                // device when one is set, so that entry shows the same values as the dossier.
                DeviceInfo currentDevice = DeviceManagerHolder.instance.currentDevice;
                if (currentDevice != null) {
                    currentDevice.setIconUrl((String) this.payload);
                }
                com.bumptech.glide.c_2.A("userdossier_edit");
                ((DocumentDetailsListener) this.target).activity.showMessage(true, ((DocumentDetailsListener) this.target).activity.getString(2131755616), null);
                return;
            }
            // Kind 7 needs the same DocumentDetailsEditCallback target as kind 4 but sets the
            // nickname instead of the birthday.
            case 7:
                ((DocumentDetailsEditCallback) this.target).activity.dismissLoading();
                ((DocumentDetailsEditCallback) this.target).activity.dossier.setNickName((String) this.payload);
                ((DocumentDetailsEditCallback) this.target).activity.updateUserInfo();
                com.bumptech.glide.c_2.A("userdossier_edit");
                ((DocumentDetailsEditCallback) this.target).activity.showMessage(true, ((DocumentDetailsEditCallback) this.target).activity.getString(2131755616), null);
                return;
            // From here on the screen is a PersonalDocumentActivity, redrawn through the static
            // bindDossier instead of updateUserInfo.
            case 10:
                ((CurvaturePersonalHandler) this.target).activity.dismissLoading();
                ((CurvaturePersonalHandler) this.target).activity.dossier.setOptometryTime((String) this.payload);
                PersonalDocumentActivity.bindDossier(((CurvaturePersonalHandler) this.target).activity);
                com.bumptech.glide.c_2.A("userdossier_edit");
                ((CurvaturePersonalHandler) this.target).activity.showMessage(true, ((CurvaturePersonalHandler) this.target).activity.getString(2131755616), null);
                return;
            case 11: {
                ((PersonalDocumentListenerA) this.target).activity.dismissLoading();
                ((PersonalDocumentListenerA) this.target).activity.dossier.setIconUrl((String) this.payload);
                DeviceInfo currentDevice = DeviceManagerHolder.instance.currentDevice;
                if (currentDevice != null) {
                    currentDevice.setIconUrl((String) this.payload);
                }
                com.bumptech.glide.c_2.A("userdossier_edit");
                PersonalDocumentActivity.bindDossier(((PersonalDocumentListenerA) this.target).activity);
                ((PersonalDocumentListenerA) this.target).activity.showMessage(true, ((PersonalDocumentListenerA) this.target).activity.getString(2131755616), null);
                return;
            }
            case 12: {
                ((PersonalDocumentListenerB) this.target).activity.dismissLoading();
                ((PersonalDocumentListenerB) this.target).activity.dossier.setNickName((String) this.payload);
                DeviceInfo currentDevice = DeviceManagerHolder.instance.currentDevice;
                if (currentDevice != null) {
                    currentDevice.setNickName((String) this.payload);
                }
                com.bumptech.glide.c_2.A("userdossier_edit");
                PersonalDocumentActivity.bindDossier(((PersonalDocumentListenerB) this.target).activity);
                ((PersonalDocumentListenerB) this.target).activity.showMessage(true, ((PersonalDocumentListenerB) this.target).activity.getString(2131755616), null);
                return;
            }
            // Kind 13 and any unlisted kind set the birthday through a PersonalDocumentListenerC
            // target.
            default:
                ((PersonalDocumentListenerC) this.target).activity.dismissLoading();
                ((PersonalDocumentListenerC) this.target).activity.dossier.setBirthday((String) this.payload);
                com.bumptech.glide.c_2.A("userdossier_edit");
                PersonalDocumentActivity.bindDossier(((PersonalDocumentListenerC) this.target).activity);
                ((PersonalDocumentListenerC) this.target).activity.showMessage(true, ((PersonalDocumentListenerC) this.target).activity.getString(2131755616), null);
                return;
        }
    }

    /**
     * Success handling for kinds 1 and 15, called from x. Kind 1 first removes the preference
     * stored under PrefKeys.aiAvatarKey() and applies the edit. It then shows the avatar
     * and name from the AIAvatarData payload.
     */
    public final void handleSaveResult() {
        switch (kind) {
            case 1: {
                PreferenceStore store = PreferenceStore.getInstance();
                String key = config.PrefKeys.aiAvatarKey();
                ((SharedPreferences.Editor) store.editor).remove(key);
                ((SharedPreferences.Editor) store.editor).apply();
                final AIConfigActivity activity = (AIConfigActivity) ((MultiTypeHandler) target).target;
                final AIAvatarData data = (AIAvatarData) payload;
                // The icon URL from the payload is loaded into the avatar view of the same
                // activity whose title then gets the name.
                com.bumptech.glide.Glide.with(activity).load(data.getIconUrl()).into(((HomeMainBinding) ((AIConfigActivity) ((MultiTypeHandler) target).target).binding).avatar);
                ((HomeMainBinding) ((AIConfigActivity) ((MultiTypeHandler) target).target).binding).title.setText(data.getName());
                break;
            }
            default: {
                // Any kind but 1, so kind 15 in practice, needs a UserInfoCallback target and puts
                // the String payload into label3 after a true-flag message.
                UserInfoCallback handler = (UserInfoCallback) target;
                handler.activity.showMessage(true, handler.activity.getString(2131755291), null);
                ((ProfileHeaderBinding) handler.activity.binding).label3.setText((String) payload);
                break;
            }
        }
    }

    /**
     * Kinds 8, 9, 14 and any unlisted kind do nothing here. Kinds 1 and 15 show a message without
     * hiding loading. Kinds 3 to 7 and 10 ignore the incoming message and show only a resource
     * string, and no branch reads code.
     */
    @Override
    public final void v(int code, String message) {
        switch (this.kind) {
            case 0:
                ((AIConfigActivity) ((MultiListener) this.target).target).dismissLoading();
                AIConfigActivity configActivity = (AIConfigActivity) ((MultiListener) this.target).target;
                // k_2.l gets the incoming message and a resource string, and the user sees
                // whatever it returns.
                configActivity.showMessage(false, com.ttnet.org.chromium.base.k_2.l(message, configActivity.getString(2131755615)), null);
                return;
            case 1:
                AIConfigActivity avatarActivity = (AIConfigActivity) ((MultiTypeHandler) target).target;
                String avatarMessage = com.ttnet.org.chromium.base.k_2.l(message, avatarActivity.getString(2131755615));
                avatarActivity.showMessage(false, avatarMessage, null);
                return;
            case 2:
                ((BabyDocumentActivity) ((MultiListener) target).target).dismissLoading();
                BabyDocumentActivity activity = (BabyDocumentActivity) ((MultiListener) target).target;
                activity.showMessage(false, com.ttnet.org.chromium.base.k_2.l(message, activity.getString(2131755213)), null);
                return;
            case 3:
                ((DocumentDetailsActivity)((ActionHolder) target).delegate).dismissLoading();
                ((DocumentDetailsActivity)((ActionHolder) target).delegate).showMessage(false, ((DocumentDetailsActivity)((ActionHolder) target).delegate).getString(2131755615), null);
                return;
            case 4:
                ((DocumentDetailsEditCallback) target).activity.dismissLoading();
                ((DocumentDetailsEditCallback) target).activity.showMessage(false, ((DocumentDetailsEditCallback) target).activity.getString(2131755615), null);
                // These cases end with break, which works like return because nothing follows the
                // switch.
                break;
            case 5:
                ((DocumentDetailsRecordCallback) ((Object) target)).activity.dismissLoading();
                ((DocumentDetailsRecordCallback) ((Object) target)).activity.showMessage(false, ((DocumentDetailsRecordCallback) ((Object) target)).activity.getString(2131755615), null);
                break;
            case 6:
                ((DocumentDetailsListener) ((Object) target)).activity.dismissLoading();
                ((DocumentDetailsListener) ((Object) target)).activity.showMessage(false, ((DocumentDetailsListener) ((Object) target)).activity.getString(2131755615), null);
                break;
            case 7:
                ((DocumentDetailsEditCallback) ((Object) target)).activity.dismissLoading();
                ((DocumentDetailsEditCallback) ((Object) target)).activity.showMessage(false, ((DocumentDetailsEditCallback) ((Object) target)).activity.getString(2131755615), null);
                break;
            case 10:
                ((CurvaturePersonalHandler) target).activity.dismissLoading();
                ((CurvaturePersonalHandler) target).activity.showMessage(false, ((CurvaturePersonalHandler) target).activity.getString(2131755615), null);
                break;
            case 11:
                ((PersonalDocumentListenerA) target).activity.dismissLoading();
                ((PersonalDocumentListenerA) target).activity.showMessage(false, com.ttnet.org.chromium.base.k_2.l(message, ((PersonalDocumentListenerA) target).activity.getString(2131755615)), null);
                break;
            case 12:
                ((PersonalDocumentListenerB) ((Object) target)).activity.dismissLoading();
                ((PersonalDocumentListenerB) ((Object) target)).activity.showMessage(false, com.ttnet.org.chromium.base.k_2.l(message, ((PersonalDocumentListenerB) ((Object) target)).activity.getString(2131755615)), null);
                break;
            case 13:
                ((PersonalDocumentListenerC) target).activity.dismissLoading();
                ((PersonalDocumentListenerC) target).activity.showMessage(false, com.ttnet.org.chromium.base.k_2.l(message, ((PersonalDocumentListenerC) target).activity.getString(2131755615)), null);
                break;
            case 15:
                String userInfoMessage = com.ttnet.org.chromium.base.k_2.l(message, ((UserInfoCallback) ((Object) target)).activity.getString(2131755290));
                ((UserInfoCallback) ((Object) target)).activity.showMessage(false, userInfoMessage, null);
                break;
            case 16:
                // Loading is hidden before the failure message is shown.
                DeviceFragment fragment = (DeviceFragment) ((PreferenceStore) target).value;
                fragment.dismissLoading();
                DeviceFragment fragment2 = (DeviceFragment) ((PreferenceStore) target).value;
                // The false second argument passes the failure state to showStatus; the success
                // path in x passes true.
                fragment2.showStatus(com.ttnet.org.chromium.base.k_2.l(message, fragment2.getString(2131755615)), false);
        }
    }

    /**
     * Each kind casts result to its own type: Boolean for 1 and 15 (then unused), Userdossier for
     * 2 (unused, the payload is passed on instead), String for the profile kinds, DeviceInfo for 8
     * and DeviceData for 9, 14 and unlisted kinds.
     */
    @Override
    public final void x(Object result) {
        switch (this.kind) {
            case 0:
                ((AIConfigActivity) ((MultiListener) this.target).target).dismissLoading();
                // The adapter is redrawn only when its extra differs from the payload, so picking
                // the same value twice redraws nothing; a null extra would throw here.
                if (!((AIConfigActivity) ((MultiListener) this.target).target).listAdapter.extra.equals((String) this.payload)) {
                    ((AIConfigActivity) ((MultiListener) this.target).target).listAdapter.extra = (String) this.payload;
                    ((AIConfigActivity) ((MultiListener) this.target).target).listAdapter.notifyDataSetChanged();
                }
                // The voice type is also stored on the logged-in user's info when a user is
                // present.
                UserInfo userInfo = LoginManagerHolder.instance.getUserInfo();
                if (userInfo != null) {
                    userInfo.setVoicetype((String) this.payload);
                }
                ((AIConfigActivity) ((MultiListener) this.target).target).showMessage(true, ((AIConfigActivity) ((MultiListener) this.target).target).getString(2131755616), null);
                return;
            case 1:
                Boolean bool = (Boolean) result;
                handleSaveResult();
                return;
            case 2:
                Userdossier dossier = (Userdossier) result;
                ((BabyDocumentActivity) ((MultiListener) this.target).target).dismissLoading();
                Intent intent = new Intent((BabyDocumentActivity) ((MultiListener) this.target).target, DocumentDetailsActivity.class);
                // The payload dossier, not the returned one, goes to DocumentDetailsActivity under
                // the key "userdossier".
                intent.putExtra("userdossier", (Userdossier) this.payload);
                ((BabyDocumentActivity) ((MultiListener) this.target).target).startActivity(intent);
                return;
            case 3:
                onProfileFieldSaved((String) result);
                return;
            case 4:
                onProfileFieldSaved((String) result);
                return;
            case 5:
                onProfileFieldSaved((String) result);
                return;
            case 6:
                onProfileFieldSaved((String) result);
                return;
            case 7:
                onProfileFieldSaved((String) result);
                break;
            case 8:
                DeviceInfo deviceInfo = (DeviceInfo) result;
                if (deviceInfo != null) {
                    BluetoothDevice usingDevice = RCSPController.getInstance().getUsingDevice();
                    // The returned info is used only when the Bluetooth device in use has the
                    // payload's MAC address, so a result for any other device is dropped.
                    if (usingDevice != null && usingDevice.getAddress().equals(((DeviceInfo) this.payload).getMac())) {
                        HomeActivity homeActivity = (HomeActivity) this.target;
                        homeActivity.getClass();
                        // The follow-up work runs on a new thread with DispatchRunnable selector
                        // 1, not on the thread that delivered the result.
                        new Thread(new DispatchRunnable(homeActivity, 1, deviceInfo)).start();
                    }
                }
                break;
            case 9:
                onDeviceDataLoaded((DeviceData) result);
                break;
            case 10:
                onProfileFieldSaved((String) result);
                break;
            case 11:
                onProfileFieldSaved((String) result);
                break;
            case 12:
                onProfileFieldSaved((String) result);
                break;
            case 13:
                onProfileFieldSaved((String) result);
                break;
            case 15:
                Boolean bool2 = (Boolean) result;
                handleSaveResult();
                return;
            // The payload "30" gives warnLimit 30, while a non-integer payload throws
            // NumberFormatException before anything changes.
            case 16:
                ((DeviceFragment) ((PreferenceStore) this.target).value).warnLimit = Integer.valueOf((String) this.payload).intValue();
                ((DeviceFragment) ((PreferenceStore) this.target).value).dismissLoading();
                ((DeviceFragment) ((PreferenceStore) this.target).value).showStatus(((DeviceFragment) ((PreferenceStore) this.target).value).getString(2131755616), true);
                break;
            // Kind 14 and any unlisted kind arrive here and are handled as device data.
            default:
                onDeviceDataLoaded((DeviceData) result);
        }
    }
}
