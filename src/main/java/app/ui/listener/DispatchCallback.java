/*
 * Routes the result of one request to the screen or fragment that started it, using the integer
 * kind fixed at construction to choose both the cast applied to target and the handling. The
 * override x takes a result value and sends it by kind to handleList, handleUrl, handleResponse or
 * refreshUserInfo, or handles it inline. The override v takes an error code and message, and
 * mostly dismisses loading and shows a failure message built from errorString and a fallback
 * resource string. Some kinds start follow-up requests with a new DispatchCallback of another
 * kind, so kinds 6 and 5, 2 and 1, and 4 and 3 form chains. Each helper repeats the kind switch,
 * and its default branch serves the one kind routed there that has no case of its own.
 */
package app.ui.listener;

import android.widget.Toast;

import app.api.ApiClientHolder;
import app.bridge.MultiTypeHandler;
import app.binding.InputRowBinding;
import app.binding.RefreshListBinding;
import app.binding.RefreshRecyclerBinding;
import app.holder.HolderWrapper;
import app.device.AiCallbacks;
import app.device.CallbackDispatcher;
import app.device.DeviceDataCacheManager;
import app.device.DeviceDataLoadTask;
import app.device.DeviceManager;
import app.device.DeviceManagerHolder;
import app.device.LoginManagerHolder;
import app.device.MultiCallback;
import app.device.list.ContentAdapter;
import app.device.report.AlertListFragment;
import app.device.report.BluetoothEnablePrompt;
import app.device.report.DeviceFragment;
import app.device.report.DeviceListFragment;
import app.device.report.DeviceSettingsFragment;
import app.device.report.HomeFragment;
import app.device.report.ListActionListener;
import app.device2.ApiClientViewModel;
import app.device2.UserDossierCallback;
import app.state.ChooseState;
import app.ui.dialog.ChoosePhotoDialogFragment;
import app.ui.dialog.ConfirmDialogFragment;
import app.ui.dialog.SelectionCallback;
import app.util.Logger2;
import app.work.PreferenceStore;
import app.work.TaggedHolder;
import com.ys.yunfan.data.Userdossier;
import com.ys.yunfan.data.response.AIChatRecord;
import com.ys.yunfan.data.response.AIData;
import com.ys.yunfan.data.response.AISoundData;
import com.ys.yunfan.data.response.CommonResponse;
import com.ys.yunfan.data.response.DeviceGuardeyeData;
import com.ys.yunfan.data.response.DeviceInfo;
import com.ys.yunfan.data.response.ResponseCode;
import com.ys.yunfan.data.response.UserInfo;
import com.ys.yunfan.ui.AIConfigActivity;
import com.ys.yunfan.ui.BabyDocumentActivity;
import com.ys.yunfan.ui.ChooseDocumentActivity;
import com.ys.yunfan.ui.DocumentBindingActivity;
import com.ys.yunfan.ui.EditPasswordActivity;
import com.ys.yunfan.ui.EditPhoneActivity;
import com.ys.yunfan.ui.EyeProtectModeSettingActivity;
import com.ys.yunfan.ui.PersonalDocumentActivity;
import com.ys.yunfan.ui.ReportActivity;
import com.ys.yunfan.ui.UpdateEmailActivity;
import com.ys.yunfan.ui.UpdatePasswordActivity;
import com.ys.yunfan.ui.UpdatePhoneActivity;
import com.ys.yunfan.ui.UserInfoActivity;
import com.ys.yunfan.ui.fragment.AIFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Request callback shared by many screens; {@code kind} selects the handling and
 * {@code target} is the object the result is reported back to.
 */
public final class DispatchCallback extends org.chromium.b_2 {
    /**
     * Set at construction and final, and every method switches on it, so one instance serves only
     * one kind of request.
     */
    public final int kind;
    /**
     * The object results are reported to. Depending on kind it is the screen itself or a wrapper
     * whose fields lead to it. Its runtime type must match the cast used by that kind's branch, or
     * a ClassCastException is thrown when a result or error arrives.
     */
    public final Object target;

    /**
     * Nothing checks that o matches i1; a mismatched pair only fails once x or v runs and a cast
     * is applied.
     */
    public DispatchCallback(int i1, Object o) {
        super(22, 0);
        kind = i1;
        target = o;
    }

    /**
     * Result entry point. Kinds 11, 16, 17 and 23 to 25 and the default are handled here or passed
     * to refreshUserInfo. The remaining kinds are cast to List, CommonResponse or String and sent
     * to a helper. The value a request delivers must therefore have the type its kind expects.
     */
    @Override
    public final void x(Object value) {
        switch (kind) {
            case 0:
                handleList((List) value);
                break;
            case 1:
                handleList((List) value);
                break;
            case 2:
                handleResponse((CommonResponse) value);
                break;
            case 3:
                handleList((List) value);
                break;
            case 4:
                handleResponse((CommonResponse) value);
                break;
            case 5:
                handleUrl((String) value);
                break;
            case 6:
                handleUrl((String) value);
                break;
            case 7:
                handleResponse((CommonResponse) value);
                break;
            case 8:
                handleResponse((CommonResponse) value);
                break;
            case 9:
                handleList((List) value);
                break;
            case 10:
                handleResponse((CommonResponse) value);
                break;
            // The dossier field is assigned before bindDossier is called with the activity, so the
            // activity already holds the new dossier when that call runs.
            case 11: {
                Userdossier userdossier = (Userdossier) value;
                PersonalDocumentActivity activity_context = (PersonalDocumentActivity) target;
                activity_context.dossier = userdossier;
                PersonalDocumentActivity.bindDossier(activity_context);
                break;
            }
            case 12:
                handleResponse((CommonResponse) value);
                break;
            case 13:
                handleResponse((CommonResponse) value);
                break;
            case 14:
                handleResponse((CommonResponse) value);
                break;
            case 15:
                handleResponse((CommonResponse) value);
                break;
            // Kinds 16 and 17 both go to refreshUserInfo, which branches on kind alone.
            case 16: {
                Boolean flag = (Boolean) value;
                refreshUserInfo();
                break;
            }
            case 17: {
                Boolean flag = (Boolean) value;
                refreshUserInfo();
                break;
            }
            case 18:
                handleUrl((String) value);
                break;
            case 19:
                handleResponse((CommonResponse) value);
                break;
            case 20:
                handleList((List) value);
                break;
            case 21:
                handleList((List) value);
                break;
            case 22:
                handleResponse((CommonResponse) value);
                break;
            // Kinds 23 and 25 take the same steps. The fragment is updated only when
            // listFragment.o() is true and e() is non-null; otherwise the result is dropped.
            // Loading is dismissed first, then the status is shown, and refreshUi runs last.
            case 23: {
                ListActionListener listener = (ListActionListener) target;
                if (listener.listFragment.o()) {
                    DeviceSettingsFragment fragment = listener.listFragment;
                    if (fragment.e() != null) {
                        fragment.dismissLoading();
                        fragment.showStatus(fragment.k(2131755616), true);
                        fragment.refreshUi();
                    }
                }
                break;
            }
            // Same steps as kinds 23 and 25, but target is a MultiListener whose own target is the
            // DeviceSettingsFragment.
            case 24: {
                MultiListener listener = (MultiListener) target;
                if (((DeviceSettingsFragment) listener.target).o()) {
                    Object fragment_obj = listener.target;
                    if (((DeviceSettingsFragment) fragment_obj).e() != null) {
                        ((DeviceSettingsFragment) fragment_obj).dismissLoading();
                        DeviceSettingsFragment fragment = (DeviceSettingsFragment) fragment_obj;
                        fragment.showStatus(fragment.k(2131755616), true);
                        ((DeviceSettingsFragment) fragment_obj).refreshUi();
                    }
                }
                break;
            }
            case 25: {
                ListActionListener listener = (ListActionListener) target;
                if (listener.listFragment.o()) {
                    DeviceSettingsFragment fragment = listener.listFragment;
                    if (fragment.e() != null) {
                        fragment.dismissLoading();
                        fragment.showStatus(fragment.k(2131755616), true);
                        fragment.refreshUi();
                    }
                }
                break;
            }
            case 26:
                handleList((List) value);
                break;
            case 27:
                handleResponse((CommonResponse) value);
                break;
            // Reached for any kind outside 0 to 27. A null DeviceInfo leaves the fragment's three
            // limits unchanged.
            default: {
                DeviceInfo device_info = (DeviceInfo) value;
                if (device_info != null) {
                    DeviceFragment fragment = (DeviceFragment) target;
                    // e_2.w decides between a fixed default and Integer.parseInt of the string.
                    // For example, when w is false for a distance of "45", warnLimit becomes 45,
                    // and when w is true it becomes 30. Text that reaches parseInt and is not a
                    // decimal integer throws NumberFormatException out of x.
                    fragment.warnLimit = com.bumptech.glide.e_2.w(device_info.getDistance()) ? 30 : Integer.parseInt(device_info.getDistance());
                    // Same pattern for the angle and frequency strings, with defaults 20 for
                    // stepLimit and 3 for useLimit.
                    fragment.stepLimit = com.bumptech.glide.e_2.w(device_info.getAngle()) ? 20 : Integer.parseInt(device_info.getAngle());
                    fragment.useLimit = com.bumptech.glide.e_2.w(device_info.getFrequency()) ? 3 : Integer.parseInt(device_info.getFrequency());
                }
                break;
            }
        }
    }

    /**
     * Failure entry point for the same kinds. Kinds 0, 1, 3, 11, 16 and 20, and any value outside
     * 0 to 27, have no case here, so a failure for them changes nothing on screen. Most branches
     * pass errorString and a fixed fallback string to k_2.l and show the result with
     * showMessage(false, ..., null).
     */
    @Override
    public final void v(final int errorCode, final String errorString) {
        switch (kind) {
            // Target is a PreferenceStore whose target is a MultiListener whose target is the
            // BabyDocumentActivity. The same three-step chain is walked again for each use.
            case 2:
                ((BabyDocumentActivity) ((MultiListener) ((PreferenceStore) target).target).target).dismissLoading();
                ((BabyDocumentActivity) ((MultiListener) ((PreferenceStore) target).target).target).showMessage(false, com.ttnet.org.chromium.base.k_2.l(errorString, ((BabyDocumentActivity) ((MultiListener) ((PreferenceStore) target).target).target).getString(2131755161)), null);
                break;
            // Target chain is ChooseState, then MultiTypeHandler, then the ChooseDocumentActivity.
            case 4:
                ((ChooseDocumentActivity) ((MultiTypeHandler) ((ChooseState) target).target).target).dismissLoading();
                ((ChooseDocumentActivity) ((MultiTypeHandler) ((ChooseState) target).target).target).showMessage(false, com.ttnet.org.chromium.base.k_2.l(errorString, ((ChooseDocumentActivity) ((MultiTypeHandler) ((ChooseState) target).target).target).getString(2131755161)), null);
                break;
            // A kind-5 callback is created in handleUrl kind 6 with that kind-6 callback as its
            // target. Target is therefore a DispatchCallback whose own target is the activity.
            case 5:
                ((DocumentBindingActivity) ((DispatchCallback) target).target).dismissLoading();
                ((DocumentBindingActivity) ((DispatchCallback) target).target).showMessage(false, com.ttnet.org.chromium.base.k_2.l(errorString, ((DocumentBindingActivity) ((DispatchCallback) target).target).getString(2131755043)), null);
                break;
            // Kind 6 is created with the activity itself as target, so only one cast is needed.
            case 6:
                ((DocumentBindingActivity) target).dismissLoading();
                ((DocumentBindingActivity) target).showMessage(false, com.ttnet.org.chromium.base.k_2.l(errorString, ((DocumentBindingActivity) target).getString(2131755043)), null);
                break;
            case 7:
                ((EditPasswordActivity) target).showMessage(false, com.ttnet.org.chromium.base.k_2.l(errorString, ((EditPasswordActivity) target).getString(2131755290)), null);
                break;
            case 8:
                ((EditPhoneActivity) target).showMessage(false, com.ttnet.org.chromium.base.k_2.l(errorString, ((EditPhoneActivity) target).getString(2131755290)), null);
                break;
            // A failed load still leaves the screen populated. The list is cleared in place and
            // refilled with the same five default ranges used by the empty-result path in
            // handleList, then passed to adapter.q.
            case 9:
                ((EyeProtectModeSettingActivity) target).dismissLoading();
                ArrayList<DeviceGuardeyeData> list = ((EyeProtectModeSettingActivity) target).list;
                // Fall back to the default eye-protection schedule
                list.clear();
                list.add(new DeviceGuardeyeData("6:30", "7:30"));
                list.add(new DeviceGuardeyeData("9:00", "11:30"));
                list.add(new DeviceGuardeyeData("14:00", "16:30"));
                list.add(new DeviceGuardeyeData("18:00", "20:30"));
                list.add(new DeviceGuardeyeData("21:30", "22:00"));
                ((EyeProtectModeSettingActivity) target).adapter.q(list);
                break;
            // The message here is a fixed resource string, and errorString is not part of it. The
            // activity is reached through HolderWrapper.callback, an AiCallbacks whose target is
            // the activity.
            case 10:
                ((EyeProtectModeSettingActivity) ((AiCallbacks) ((HolderWrapper) target).callback).target).showMessage(false, ((EyeProtectModeSettingActivity) ((AiCallbacks) ((HolderWrapper) target).callback).target).getString(2131755615), null);
                break;
            case 12:
                ((ReportActivity) target).dismissLoading();
                ((ReportActivity) target).showMessage(false, com.ttnet.org.chromium.base.k_2.l(errorString, ((ReportActivity) target).getString(2131755519)), null);
                break;
            case 13:
                ((UpdateEmailActivity) target).dismissLoading();
                ((UpdateEmailActivity) target).showMessage(false, com.ttnet.org.chromium.base.k_2.l(errorString, ((UpdateEmailActivity) target).getString(2131755615)), null);
                break;
            case 14:
                ((UpdatePasswordActivity) target).dismissLoading();
                ((UpdatePasswordActivity) target).showMessage(false, com.ttnet.org.chromium.base.k_2.l(errorString, ((UpdatePasswordActivity) target).getString(2131755615)), null);
                break;
            case 15:
                ((UpdatePhoneActivity) target).showMessage(false, com.ttnet.org.chromium.base.k_2.l(errorString, ((UpdatePhoneActivity) target).getString(2131755615)), null);
                break;
            case 17:
                ((UserInfoActivity) ((CallbackDispatcher) target).target).showMessage(true, com.ttnet.org.chromium.base.k_2.l(errorString, ((UserInfoActivity) ((CallbackDispatcher) target).target).getString(2131755290)), null);
                break;
            // progressDialog.U runs only while the host activity is not destroyed. The error
            // dialog is filled in and shown with X only when pickerDialog.o() is false. It is
            // shown under the tag ChoosePhotoDialogFragment and without a cancel button.
            case 18: {
                ChoosePhotoDialogFragment dialog = (ChoosePhotoDialogFragment) target;
                if (!dialog.hostActivity.isDestroyed()) {
                    dialog.progressDialog.U(false, false);
                }
                ConfirmDialogFragment confirm = dialog.pickerDialog;
                if (!confirm.o()) {
                    confirm.iconResId = 2131165397;
                    confirm.showCancel = false;
                    confirm.title = dialog.hostActivity.getString(2131755579);
                    confirm.message = com.ttnet.org.chromium.base.k_2.l(errorString, dialog.hostActivity.getString(2131755630));
                    confirm.X(dialog.fragmentManager, "ChoosePhotoDialogFragment");
                    break;
                }
                break;
            }
            // The AIFragment is reached through an AiCallbacks target, and the status is shown
            // with false.
            case 19:
                ((AIFragment) ((AiCallbacks) target).target).showStatus(com.ttnet.org.chromium.base.k_2.l(errorString, ((AIFragment) ((AiCallbacks) target).target).k(2131755161)), false);
                break;
            // On failure only refreshLayout is set to not refreshing, so the alert list keeps the
            // contents it already had.
            case 21:
                ((RefreshRecyclerBinding) ((AlertListFragment) target).binding).refreshLayout.setRefreshing(false);
                break;
            // Kinds 22 to 25 use the same o() and e() guard as on success. They show the
            // errorString-based status with false and do not call refreshUi.
            case 22: {
                ListActionListener listener = (ListActionListener) target;
                if (listener.listFragment.o()) {
                    DeviceSettingsFragment fragment = listener.listFragment;
                    if (fragment.e() != null) {
                        fragment.dismissLoading();
                        fragment.showStatus(com.ttnet.org.chromium.base.k_2.l(errorString, fragment.k(2131755615)), false);
                    }
                }
                break;
            }
            case 23: {
                ListActionListener listener = (ListActionListener) target;
                if (listener.listFragment.o()) {
                    DeviceSettingsFragment fragment = listener.listFragment;
                    if (fragment.e() != null) {
                        fragment.dismissLoading();
                        fragment.showStatus(com.ttnet.org.chromium.base.k_2.l(errorString, fragment.k(2131755615)), false);
                    }
                }
                break;
            }
            case 24: {
                MultiListener listener = (MultiListener) target;
                if (((DeviceSettingsFragment) listener.target).o()) {
                    Object fragment_obj = listener.target;
                    if (((DeviceSettingsFragment) fragment_obj).e() != null) {
                        ((DeviceSettingsFragment) fragment_obj).dismissLoading();
                        DeviceSettingsFragment fragment = (DeviceSettingsFragment) fragment_obj;
                        fragment.showStatus(com.ttnet.org.chromium.base.k_2.l(errorString, fragment.k(2131755615)), false);
                    }
                }
                break;
            }
            case 25: {
                ListActionListener listener = (ListActionListener) target;
                if (listener.listFragment.o()) {
                    DeviceSettingsFragment fragment = listener.listFragment;
                    if (fragment.e() != null) {
                        fragment.dismissLoading();
                        fragment.showStatus(com.ttnet.org.chromium.base.k_2.l(errorString, fragment.k(2131755615)), false);
                    }
                }
                break;
            }
            // As with kind 21, only the refresh state of the device list is reset; its items stay
            // as they were.
            case 26:
                ((RefreshListBinding) ((DeviceListFragment) target).binding).refreshLayout.setRefreshing(false);
                break;
            // The HomeFragment is reached through TaggedHolder.extra, a BluetoothEnablePrompt
            // holding the fragment.
            case 27: {
                HomeFragment home = ((BluetoothEnablePrompt) ((TaggedHolder) target).extra).fragment;
                home.showStatus(com.ttnet.org.chromium.base.k_2.l(errorString, home.k(2131755161)), false);
                break;
            }
        }
    }

    /**
     * Called from x for kinds 0, 1, 3, 9, 20, 21 and 26, and the default branch serves kind 26.
     * Each branch ends by passing a list to the target's adapter, except kind 20, which appends to
     * a message list.
     */
    public final void handleList(List value) {
        switch (kind) {
            // Searches the returned sounds for the first one whose voicetype equals the logged-in
            // user's. On a match, the adapter's stored extra is replaced by that voicetype if it
            // differs. With no user info or no match the stored selection is kept, and the list is
            // still submitted below.
            case 0: {
                UserInfo info = LoginManagerHolder.instance.getUserInfo();
                if (info != null) {
                    Iterator it = value.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            if (((AISoundData) it.next()).getVoicetype().equals(info.getVoicetype())) {
                                ContentAdapter adapter = ((AIConfigActivity) target).listAdapter;
                                String type = info.getVoicetype();
                                // notifyDataSetChanged runs only when the stored type actually
                                // differs.
                                if (!((String) adapter.extra).equals(type)) {
                                    adapter.extra = type;
                                    adapter.notifyDataSetChanged();
                                }
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                ((AIConfigActivity) target).listAdapter.submitList(value);
                break;
            }
            case 1: {
                // A null result becomes an empty list, so the matching loop and submitList below
                // always receive a list.
                if (value == null) {
                    value = new ArrayList();
                }
                BabyDocumentActivity this_ = (BabyDocumentActivity) target;
                List<DeviceInfo> list = this_.documentStore.deviceList;
                // Device names are copied only while the store holds a device list. Without one,
                // the dossiers are submitted with the names they arrived with.
                if (list != null) {
                    Iterator it2 = value.iterator();
                    while (it2.hasNext()) {
                        Userdossier dossier = (Userdossier) it2.next();
                        String deviceId = dossier.getDeviceId();
                        Iterator it3 = list.iterator();
                        DeviceInfo bestMatch = null;
                        while (true) {
                            if (it3.hasNext()) {
                                DeviceInfo d = (DeviceInfo) it3.next();
                                // The first device whose id equals the dossier's deviceId wins,
                                // and the scan stops there. For example, a dossier with deviceId
                                // "A" checked against devices [B "Hall", A "Desk"] gets the name
                                // "Desk". A dossier with no matching device keeps its own name.
                                if (d.getId().equals(deviceId)) {
                                    bestMatch = d;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        if (bestMatch != null) {
                            dossier.setDeviceName(bestMatch.getDeviceName());
                        }
                    }
                }
                // The same list objects are submitted after their names are set, so the adapter
                // sees the updated names.
                this_.documentAdapter.submitList(value);
                break;
            }
            // Same name matching as kind 1, for ChooseDocumentActivity. value is iterated whenever
            // deviceList is non-null, so it must not be null in that case.
            case 3: {
                ChooseDocumentActivity this_ = (ChooseDocumentActivity) target;
                List<DeviceInfo> list = this_.documentStore.deviceList;
                if (list != null) {
                    Iterator it4 = value.iterator();
                    while (it4.hasNext()) {
                        Userdossier dossier = (Userdossier) it4.next();
                        String deviceId = dossier.getDeviceId();
                        Iterator it5 = list.iterator();
                        DeviceInfo bestMatch = null;
                        while (true) {
                            if (it5.hasNext()) {
                                DeviceInfo d = (DeviceInfo) it5.next();
                                if (d.getId().equals(deviceId)) {
                                    bestMatch = d;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        if (bestMatch != null) {
                            dossier.setDeviceName(bestMatch.getDeviceName());
                        }
                    }
                }
                this_.documentAdapter.submitList(value);
                break;
            }
            // Loading is dismissed before the list is rebuilt. A null or empty result is treated
            // the same way, as described by the fallback comment below.
            case 9: {
                EyeProtectModeSettingActivity this_ = (EyeProtectModeSettingActivity) target;
                this_.dismissLoading();
                ArrayList<DeviceGuardeyeData> list = this_.list;
                if (value == null || value.isEmpty()) {
                    // Fall back to the default eye-protection schedule
                    list.clear();
                    list.add(new DeviceGuardeyeData("6:30", "7:30"));
                    list.add(new DeviceGuardeyeData("9:00", "11:30"));
                    list.add(new DeviceGuardeyeData("14:00", "16:30"));
                    list.add(new DeviceGuardeyeData("18:00", "20:30"));
                    list.add(new DeviceGuardeyeData("21:30", "22:00"));
                } else {
                    // A non-empty result replaces the contents of the ArrayList instance the
                    // activity already holds, rather than creating a new list, before it goes to
                    // adapter.q.
                    list.clear();
                    list.addAll(value);
                }
                this_.adapter.q(list);
                break;
            }
            // A null or empty history leaves the messages, adapter and scroll position untouched.
            // Each record's msg becomes the content, and d_2.K of the msg becomes the play
            // content.
            case 20:
                if (value != null && !value.isEmpty()) {
                    AIFragment this_ = (AIFragment) target;
                    ArrayList<AIData> aiDataList = new ArrayList<>();
                    Iterator it6 = value.iterator();
                    while (it6.hasNext()) {
                        AIChatRecord record = (AIChatRecord) it6.next();
                        AIData data = new AIData();
                        data.setContent(record.getMsg());
                        data.setPlayContent(com.bumptech.glide.d_2.K(record.getMsg()));
                        // Role "user" gives mode 1 and "assistant" gives mode 2. Any other role
                        // leaves the mode as a new AIData has it.
                        if ("user".equals(record.getRole())) {
                            data.setMode(1);
                        } else if ("assistant".equals(record.getRole())) {
                            data.setMode(2);
                        }
                        aiDataList.add(data);
                    }
                    // The old size is read before addAll so the inserted range starts after the
                    // existing messages. For example, with 4 messages and 3 records the adapter is
                    // told about items 4 to 6 via notifyItemRangeInserted(4, 3).
                    int oldSize = this_.messages.size();
                    this_.messages.addAll(aiDataList);
                    this_.adapter.notifyItemRangeInserted(oldSize, aiDataList.size());
                    this_.updateEmptyState();
                    this_.scrollToBottom();
                }
                break;
            // The list is submitted first, and then the refresh state is cleared, matching the
            // failure path in v.
            case 21: {
                AlertListFragment this_ = (AlertListFragment) target;
                this_.listAdapter.submitList(value);
                ((RefreshRecyclerBinding) this_.binding).refreshLayout.setRefreshing(false);
                break;
            }
            // Serves kind 26 for DeviceListFragment, with the same submit-then-stop-refreshing
            // order as kind 21.
            default: {
                DeviceListFragment this_ = (DeviceListFragment) target;
                this_.adapter.submitList(value);
                ((RefreshListBinding) this_.binding).refreshLayout.setRefreshing(false);
                break;
            }
        }
    }

    /**
     * Called from x for kinds 5, 6 and 18; the default branch serves kind 18.
     */
    public final void handleUrl(String url) {
        switch (kind) {
            // Second step of the kind-6 chain, run when the dossier save succeeds. The activity
            // sits two target hops away.
            case 5: {
                DispatchCallback this_ = (DispatchCallback) target;
                DocumentBindingActivity activity = (DocumentBindingActivity) this_.target;
                // The activity's backPressed flag is set and loading is dismissed before the
                // success message appears. c_2.A is given "userdossier_edit". The message's
                // follow-up is an AiCallbacks of kind 5 that wraps this callback.
                activity.backPressed = true;
                activity.dismissLoading();
                com.bumptech.glide.c_2.A("userdossier_edit");
                ((DocumentBindingActivity) this_.target).showMessage(true, ((DocumentBindingActivity) this_.target).getString(2131755045), new AiCallbacks(5, this));
                break;
            }
            // The returned string is written as the device id on both the dossier and the
            // activity's deviceInfo before the dossier is saved.
            case 6: {
                DocumentBindingActivity activity = (DocumentBindingActivity) target;
                activity.dossier.setDeviceId(url);
                activity.deviceInfo.setId(url);
                ApiClientViewModel viewModel = activity.viewModel;
                Userdossier dossier = activity.dossier;
                // The save result goes to a new kind-5 callback whose target is this kind-6
                // callback. That is how kind 5 reaches the activity through two target hops.
                DispatchCallback callback = new DispatchCallback(5, this);
                ApiClientHolder clientHolder = viewModel.holder;
                // With no client holder no save request is sent, so no kind-5 callback follows.
                if (clientHolder != null) {
                    clientHolder
                            .saveDossier(dossier.toMap())
                            .T(new UserDossierCallback(callback, 7));
                }
                break;
            }
            // Serves kind 18. The progress dialog is handled with the same destroyed-activity
            // check as the failure path in v.
            default: {
                ChoosePhotoDialogFragment dialog = (ChoosePhotoDialogFragment) target;
                if (!dialog.hostActivity.isDestroyed()) {
                    dialog.progressDialog.U(false, false);
                }
                Logger2.log("ChoosePhotoDialogFragment", "url = " + url);
                SelectionCallback callback = dialog.callback;
                // The url is forwarded only when a SelectionCallback is set; otherwise it is only
                // logged.
                if (callback != null) {
                    callback.onSelected(url);
                    break;
                }
                break;
            }
        }
    }

    /**
     * Called from x for kinds 2, 4, 7, 8, 10, 12, 13, 14, 15, 19, 22 and 27; the default branch
     * serves kind 27.
     */
    public final void handleResponse(CommonResponse response) {
        switch (kind) {
            // After a successful save, the document list is fetched again and a message is shown.
            case 2: {
                ((BabyDocumentActivity) ((MultiListener) ((PreferenceStore) target).target).target).dismissLoading();
                ApiClientViewModel viewModel = ((BabyDocumentActivity) ((MultiListener) ((PreferenceStore) target).target).target).documentViewModel;
                // The kind-1 callback targets the activity itself. The reloaded list therefore
                // passes through handleList kind 1 and gets device names attached.
                DispatchCallback callback = new DispatchCallback(1, ((BabyDocumentActivity) ((MultiListener) ((PreferenceStore) target).target).target));
                ApiClientHolder clientHolder = viewModel.holder;
                if (clientHolder != null) {
                    clientHolder.fetchDocuments().T(new UserDossierCallback(callback, 5));
                }
                // Passes the same "userdossier_edit" string to c_2.A as handleUrl kind 5 does.
                com.bumptech.glide.c_2.A("userdossier_edit");
                ((BabyDocumentActivity) ((MultiListener) ((PreferenceStore) target).target).target).showMessage(false, ((BabyDocumentActivity) ((MultiListener) ((PreferenceStore) target).target).target).getString(2131755162), null);
                break;
            }
            // Same reload as kind 2, using a kind-3 callback for ChooseDocumentActivity. No
            // message is shown in this branch.
            case 4: {
                ((ChooseDocumentActivity) ((MultiTypeHandler) ((ChooseState) target).target).target).dismissLoading();
                ApiClientViewModel viewModel = ((ChooseDocumentActivity) ((MultiTypeHandler) ((ChooseState) target).target).target).documentViewModel;
                DispatchCallback callback = new DispatchCallback(3, ((ChooseDocumentActivity) ((MultiTypeHandler) ((ChooseState) target).target).target));
                ApiClientHolder clientHolder = viewModel.holder;
                if (clientHolder != null) {
                    clientHolder.fetchDocuments().T(new UserDossierCallback(callback, 5));
                }
                break;
            }
            // An error code of 0 shows the success string, with a CallbackDispatcher of kind 4 as
            // follow-up. Any other code is turned into text by ResponseCode.getCodeString and
            // shown with no follow-up.
            case 7:
                if (response.getErrorCode() == 0) {
                    EditPasswordActivity this_ = (EditPasswordActivity) target;
                    String string = this_.getString(2131755291);
                    CallbackDispatcher d = new CallbackDispatcher(4, this);
                    int defaultFlag = EditPasswordActivity.DEFAULT_FLAG;
                    this_.showMessage(true, string, d);
                } else {
                    EditPasswordActivity this_ = (EditPasswordActivity) target;
                    String errorCodeString = ResponseCode.getCodeString(this_, response.getErrorCode());
                    int defaultFlag = EditPasswordActivity.DEFAULT_FLAG;
                    this_.showMessage(false, errorCodeString, null);
                }
                break;
            // Same split on error code 0 as kind 7, but the success follow-up is a MultiListener
            // of kind 4.
            case 8:
                if (response.getErrorCode() == 0) {
                    EditPhoneActivity this_ = (EditPhoneActivity) target;
                    String string = this_.getString(2131755291);
                    MultiListener d = new MultiListener(4, this);
                    int defaultFlag = EditPhoneActivity.DEFAULT_FLAG;
                    this_.showMessage(true, string, d);
                } else {
                    EditPhoneActivity this_ = (EditPhoneActivity) target;
                    String errorCodeString = ResponseCode.getCodeString(this_, response.getErrorCode());
                    int defaultFlag = EditPhoneActivity.DEFAULT_FLAG;
                    this_.showMessage(false, errorCodeString, null);
                }
                break;
            // The activity is reached through HolderWrapper.callback, an AiCallbacks whose target
            // is the activity. The response is not inspected.
            case 10: {
                EyeProtectModeSettingActivity this_ = (EyeProtectModeSettingActivity) ((AiCallbacks) ((HolderWrapper) target).callback).target;
                String string = this_.getString(2131755616);
                int defaultFlag = EyeProtectModeSettingActivity.DEFAULT_FLAG;
                this_.showMessage(true, string, null);
                break;
            }
            // Loading is dismissed, the input field is emptied, and a toast is shown with duration
            // 1, which is Toast.LENGTH_LONG.
            case 12: {
                ReportActivity this_ = (ReportActivity) target;
                this_.dismissLoading();
                ((InputRowBinding) this_.binding).input.setText("");
                Toast.makeText(this_, this_.getString(2131755522), 1).show();
                break;
            }
            // The success message is shown before finish() closes the activity.
            case 13: {
                UpdateEmailActivity this_ = (UpdateEmailActivity) target;
                int defaultFlag = UpdateEmailActivity.DEFAULT_FLAG;
                this_.dismissLoading();
                this_.showMessage(true, this_.getString(2131755616), null);
                this_.finish();
                break;
            }
            // The success message carries an AiCallbacks of kind 9 that wraps this callback as its
            // follow-up.
            case 14: {
                UpdatePasswordActivity this_ = (UpdatePasswordActivity) target;
                int defaultFlag = UpdatePasswordActivity.DEFAULT_FLAG;
                this_.dismissLoading();
                this_.showMessage(true, this_.getString(2131755616), new AiCallbacks(9, this));
                break;
            }
            // The success message carries a CallbackDispatcher of kind 8 that wraps this callback
            // as its follow-up.
            case 15: {
                UpdatePhoneActivity this_ = (UpdatePhoneActivity) target;
                String string = this_.getString(2131755616);
                CallbackDispatcher d = new CallbackDispatcher(8, this);
                int defaultFlag = UpdatePhoneActivity.DEFAULT_FLAG;
                this_.showMessage(true, string, d);
                break;
            }
            // The message list is cleared, then adapter.d() runs, and then updateEmptyState. The
            // response body is not read.
            case 19: {
                AiCallbacks this_ = (AiCallbacks) target;
                ((AIFragment) this_.target).messages.clear();
                ((AIFragment) this_.target).adapter.d();
                ((AIFragment) this_.target).updateEmptyState();
                break;
            }
            // Same guard and steps as the kind 23 and 25 success path in x.
            case 22: {
                ListActionListener listener = (ListActionListener) target;
                if (listener.listFragment.o()) {
                    DeviceSettingsFragment fragment = listener.listFragment;
                    if (fragment.e() != null) {
                        fragment.dismissLoading();
                        fragment.showStatus(fragment.k(2131755616), true);
                        fragment.refreshUi();
                    }
                }
                break;
            }
            // Serves kind 27. The DeviceInfo comes from TaggedHolder.payload and the
            // BluetoothEnablePrompt from extra.
            default: {
                DeviceDataCacheManager manager = DeviceDataCacheManager.getInstance();
                TaggedHolder this_ = (TaggedHolder) target;
                String mac = ((DeviceInfo) this_.payload).getMac();
                // ensureExecutor is called right before executor is read. The task carries the
                // manager, the device's MAC and the value 1.
                manager.ensureExecutor();
                manager.executor.execute(new DeviceDataLoadTask(manager, mac, 1));
                HashMap<String, DeviceInfo> map = DeviceManager.devicesByMac;
                // After the load for this MAC is queued, the current device is cleared and the
                // fragment reloads its device list.
                DeviceManagerHolder.instance.currentDevice = null;
                ((BluetoothEnablePrompt) this_.extra).fragment.loadDevices(false);
                break;
            }
        }
    }

    /**
     * Called from x for kinds 16 and 17; the default branch serves kind 17.
     */
    public final void refreshUserInfo() {
        switch (kind) {
            // The UserInfoActivity is reached through an AiCallbacks target. The message carries a
            // MultiCallback of kind 2 that wraps this callback.
            case 16: {
                UserInfoActivity this_ = (UserInfoActivity) ((AiCallbacks) target).target;
                String string = this_.getString(2131755240);
                MultiCallback m = new MultiCallback(2, this);
                int defaultFlag = UserInfoActivity.DEFAULT_FLAG;
                this_.showMessage(true, string, m);
                break;
            }
            // The activity is reached through a CallbackDispatcher target. The success message is
            // shown first, and then the activity's own refreshUserInfo runs.
            default: {
                CallbackDispatcher this_ = (CallbackDispatcher) target;
                UserInfoActivity activity = (UserInfoActivity) this_.target;
                String string = activity.getString(2131755291);
                int defaultFlag = UserInfoActivity.DEFAULT_FLAG;
                activity.showMessage(true, string, null);
                ((UserInfoActivity) this_.target).refreshUserInfo();
                break;
            }
        }
    }
}
