/*
 * Routes many UI and network callbacks through one class: the int kind given at construction picks
 * the branch each interface method takes, and target is cast to the type that branch expects, so a
 * mismatched target throws ClassCastException when the callback fires. Kinds 4, 7 and 8 close
 * password or phone screens, kind 2 stores a custom AI avatar, kind 5 starts a firmware download,
 * kind 12 opens alert articles, and the default branches handle token expiry, avatar upload and
 * device-list articles. The connection-pool constructors set kind 16 and keep an OkHttp pool as
 * the target.
 */
package app.device;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.widget.SearchView;

import okhttp3.OkHttpClient;

import com.google.gson.Gson;
import com.jieli.jl_bt_ota.impl.BluetoothBase;
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.BluetoothOTAConfigure;
import com.ys.yunfan.App;
import com.ys.yunfan.R;
import com.ys.yunfan.data.OtaInfo;
import com.ys.yunfan.data.response.AIAvatarData;
import com.ys.yunfan.data.response.ArticleData;
import com.ys.yunfan.ui.AIConfigActivity;
import com.ys.yunfan.ui.EditPasswordActivity;
import com.ys.yunfan.ui.FirmwareUpgradeActivity;
import com.ys.yunfan.ui.LoginActivity;
import com.ys.yunfan.ui.UpdatePhoneActivity;
import com.ys.yunfan.ui.UserInfoActivity;
import com.ys.yunfan.ui.WebActivity;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.account.ApiService;
import app.binding.LoginFormBinding;
import app.binding.RefreshListBinding;
import app.binding.RefreshRecyclerBinding;
import app.binding.ShapeCardBinding;
import app.device.list.ArticleClickListener;
import app.device.report.AlertListFragment;
import app.device.report.DeviceListFragment;
import app.device.report.DeviceSettingsFragment;
import app.device2.OtaCallbackWrapper;
import app.device2.OtaViewModel;
import app.device2.UserProfileCallback;
import app.device2.UserViewModel;
import app.event.EventListener;
import app.session.TokenExpiredDialogUtil;
import app.ui.dialog.CountryCodeDialog;
import app.ui.dialog.DialogActionListener;
import app.ui.dialog.InputCallback;
import app.ui.dialog.ItemFormatter;
import app.ui.dialog.SelectionCallback;
import app.ui.listener.DispatchCallback;
import app.ui.listener.FirmwareUpgradeCallback;
import app.ui.listener.RetrievePasswordCallback;
import app.work.PreferenceStore;

public final class CallbackDispatcher implements SelectionCallback, DialogActionListener, InputCallback, EventListener, SearchView.OnQueryTextListener, ArticleClickListener, ItemFormatter, app.permission.DeniedListener {

    /**
     * Chooses the branch in every switch; values without their own case fall to default.
     */
    public int kind;
    /**
     * Cast differently per branch; some kinds wrap another callback whose own target holds the
     * activity.
     */
    public final Object target;

    // Kind 10: the gallery permission was refused; the photo dialog is already closed.
    @Override
    public final void onDenied() {
    }

    /**
     * Kinds 4 and 7 finish their screens, 5 and 8 do nothing, and every other kind clears
     * TokenExpiredDialogUtil.showing so that ChangeObserver kind 0 can show the expiry dialog
     * again.
     */
    @Override
    public final void onCancel() {
        switch (this.kind) {
            case 4:
                // Two-step cast: the target is a DispatchCallback and its target is the activity.
                DispatchCallback dispatchCallback = (DispatchCallback) this.target;
                EditPasswordActivity editPasswordActivity = (EditPasswordActivity) dispatchCallback.target;
                editPasswordActivity.finish();
                break;
            case 5:
                break;
            case 7:
                ((RetrievePasswordCallback) this.target).activity.finish();
                break;
            case 8:
                break;
            default:
                TokenExpiredDialogUtil.showing = false;
                break;
        }
    }

    /**
     * Kind 2 adds the chosen image as a custom avatar; any other kind uploads it as the user's
     * profile avatar.
     */
    @Override
    public final void onSelected(String str) {
        switch (this.kind) {
            case 2:
                Activity activity = (Activity) this.target;
                AIAvatarData aIAvatarData = new AIAvatarData();
                aIAvatarData.setIconUrl(str);
                aIAvatarData.setName(activity.getString(R.string.title_custom_avatar));
                ((AIConfigActivity) activity).avatars.add(aIAvatarData);
                // The whole avatar list, earlier entries included, is serialized and replaces the
                // stored "ai_avatars" value each time.
                String json = new Gson().toJson(((AIConfigActivity) activity).avatars);
                PreferenceStore store = PreferenceStore.getInstance();
                ((SharedPreferences.Editor) store.editor).putString("ai_avatars", json);
                ((SharedPreferences.Editor) store.editor).apply();
                AIConfigActivity aIConfigActivity = (AIConfigActivity) activity;
                aIConfigActivity.loadAvatars();
                break;
            default:
                // The target is the UserInfoActivity; with no api on its view model the upload is
                // skipped silently.
                UserViewModel viewModel = ((UserInfoActivity) this.target).viewModel;
                DispatchCallback callback = new DispatchCallback(17, this);
                app.api.ApiService2 api = viewModel.api;
                if (api != null) {
                    api.updateAvatar(str).enqueue(new UserProfileCallback(callback, str, 3));
                }
                break;
        }
    }

    // Configures the OTA manager with the downloaded firmware file and starts the upgrade
    public final void startOtaFromFile(File file) {
        // The holder's primary value becomes the upgrade callback, and its secondary value leads
        // to the BleOtaManager.
        com.bytedance.common.wschannel.utils.MultiTypeHolder download = (com.bytedance.common.wschannel.utils.MultiTypeHolder) this.target;
        BluetoothBase otaManager = (BleOtaManager) ((androidx.appcompat.widget.v_2) download.secondary).c;
        String path = file.getPath();
        BluetoothOTAConfigure configure = BluetoothOTAConfigure.createDefault();
        // Same settings as the BleOtaManager constructor but with the real path; configure must
        // run before startOTA so the upgrade reads this file.
        configure.setPriority(0).setBleIntervalMs(300).setUseReconnect(false).setFirmwareFilePath(path);
        otaManager.configure(configure);
        ((BleOtaManager) ((androidx.appcompat.widget.v_2) download.secondary).c).startOTA((IUpgradeCallback) download.primary);
    }

    @Override
    public final void d() {
    }

    // Kind 11: the country search box narrows the list on every change.
    @Override
    public final boolean onQueryTextChange(String newText) {
        CountryCodeDialog.filterCountries((CountryCodeDialog) this.target, newText);
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Returning false lets the SearchView apply its default handling on submit.
        return false;
    }

    /**
     * Both kinds open the article in WebActivity with its name as "title" and its link as "url";
     * kind 12 reads the alert list's binding, any other kind the device list's.
     */
    @Override
    public final void onArticleClick(ArticleData articleData) {
        switch (this.kind) {
            case 12:
                AlertListFragment alertListFragment = (AlertListFragment) this.target;
                // The article opens only while the list is not refreshing; otherwise the
                // click is ignored.
                if (!((RefreshRecyclerBinding) alertListFragment.binding).refreshLayout.isRefreshing()) {
                    Intent intent = new Intent(alertListFragment.O(), WebActivity.class);
                    String url = articleData.getUrl();
                    intent.putExtra("title", articleData.getName());
                    intent.putExtra("url", url);
                    alertListFragment.S(intent);
                    break;
                }
                break;
            default:
                DeviceListFragment deviceListFragment = (DeviceListFragment) this.target;
                // Same rule as kind 12: a click during a refresh is ignored.
                if (!((RefreshListBinding) deviceListFragment.binding).refreshLayout.isRefreshing()) {
                    Intent intent2 = new Intent(deviceListFragment.O(), WebActivity.class);
                    String url2 = articleData.getUrl();
                    intent2.putExtra("title", articleData.getName());
                    intent2.putExtra("url", url2);
                    deviceListFragment.S(intent2);
                    break;
                }
                break;
        }
    }

    @Override
    public final void onConfirm() {
        // Kinds 4, 7 and 8 finish their screens; kind 5 starts a firmware upgrade; any other kind
        // treats the confirm as the token-expiry dialog and sends the user to log in.
        switch (this.kind) {
            case 4:
                DispatchCallback dispatchCallback = (DispatchCallback) this.target;
                EditPasswordActivity editPasswordActivity = (EditPasswordActivity) dispatchCallback.target;
                editPasswordActivity.finish();
                break;
            case 5:
                FirmwareUpgradeActivity firmwareUpgradeActivity = (FirmwareUpgradeActivity) this.target;
                // Marks the upgrade as started app-wide before anything else runs.
                firmwareUpgradeActivity.pendingUpgrade = false;
                App.upgrading = true;
                // Drops every pending callback and message on the sync handler, which cancels the
                // three-minute refresh tasks DeviceSyncManager posts there while the upgrade runs.
                DeviceSyncHolder.instance.handler.removeCallbacksAndMessages(null);
                ((ShapeCardBinding) firmwareUpgradeActivity.binding).button.setText(firmwareUpgradeActivity.getString(R.string.upgrade));
                OtaViewModel otaViewModel = firmwareUpgradeActivity.viewModel;
                FirmwareUpgradeCallback upgradeCallback = new FirmwareUpgradeCallback(firmwareUpgradeActivity);
                OtaCallbackWrapper callbackWrapper = new OtaCallbackWrapper(otaViewModel, upgradeCallback);
                androidx.appcompat.widget.v_2 otaHolder = otaViewModel.helper;
                // Version and download URL are read before the request; a malformed URL makes the
                // request builder throw here, on the calling thread.
                String upgradableVersion = ((OtaInfo) otaHolder.d).getUpgradableVersion();
                String firmwareFileUrl = ((OtaInfo) otaHolder.d).getFirmwareFileUrl();
                OkHttpClient okHttpClient = new OkHttpClient();
                okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
                requestBuilder.url(firmwareFileUrl);
                // The download runs asynchronously; its result goes to the holder built here,
                // which carries the helper, the version and the callback wrapper.
                okHttpClient.newCall(requestBuilder.build())
                        .enqueue(new com.bytedance.common.wschannel.utils.MultiTypeHolder(otaHolder, upgradableVersion, callbackWrapper, 12, 0));
                break;
            case 7:
                RetrievePasswordCallback retrievePasswordCallback = (RetrievePasswordCallback) this.target;
                retrievePasswordCallback.activity.finish();
                break;
            case 8:
                DispatchCallback dispatchCallback2 = (DispatchCallback) this.target;
                UpdatePhoneActivity updatePhoneActivity = (UpdatePhoneActivity) dispatchCallback2.target;
                updatePhoneActivity.finish();
                break;
            default:
                Activity activity = (Activity) this.target;
                // The flag is cleared before leaving so a later expiry can show the dialog again.
                TokenExpiredDialogUtil.showing = false;
                com.ttnet.org.chromium.base.k_2.F(activity, LoginActivity.class);
                // The stored session is cleared only after the login screen has been requested.
                ApiService.clearSession();
                break;
        }
    }

    @Override
    public final String format(int i, String str) {
        DeviceSettingsFragment deviceSettingsFragment = (DeviceSettingsFragment) this.target;
        // The passed text is ignored; the label comes from the tab id at position i, so an i
        // outside tabIds throws ArrayIndexOutOfBoundsException.
        return deviceSettingsFragment.k(deviceSettingsFragment.tabIds[i]);
    }

    @Override
    public final void onInput(String str) {
        LoginActivity loginActivity = (LoginActivity) this.target;
        ((LoginFormBinding) loginActivity.binding).label1.setText("+" + str);
    }

    public CallbackDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public CallbackDispatcher(int i, long j, TimeUnit timeUnit) {
        // Builds an OkHttp connection pool that keeps up to i idle connections, each for j units
        // of timeUnit.
        this(new okhttp3.internal.connection.RealConnectionPool(okhttp3.internal.concurrent.TaskRunner.INSTANCE, i, j, timeUnit));
        this.kind = 16;
    }

    public CallbackDispatcher(okhttp3.internal.connection.RealConnectionPool lVar) {
        this.kind = 16;
        this.target = lVar;
    }

    public CallbackDispatcher() {
        // OkHttp's usual pool size: 5 idle connections kept for 5 minutes.
        this(5, 5L, TimeUnit.MINUTES);
    }
}
