/*
 * One object serves several callback interfaces, and the int kind picks how target is cast and
 * which branch runs in dispatchResult and h. The other callbacks ignore kind and cast target to a
 * single type each. commitInputContent turns content sent by an input method into a content info
 * that the target view receives. dispatchResult posts results to LiveData, and h refreshes device
 * screens. onActivityResult sorts permission results, notifies a listener and then removes the
 * permission fragment.
 */
package app.input;

import android.bluetooth.BluetoothDevice;
import android.content.ClipData;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.n1_2;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.j_2;

import app.view.ContentInfoBuilder;
import app.view.ContentInfoUtil;

import com.bytedance.frameworks.baselib.network.http.NetworkParams;
import com.bytedance.frameworks.baselib.network.http.ok3.impl.SsOkHttp3Client;
import com.jieli.bluetooth.impl.BluetoothOperationImpl;
import com.jieli.bluetooth.impl.RcspAuth;
import com.ys.yunfan.data.EqPresetItem;
import com.ys.yunfan.data.OtaInfo;

import app.log.Logger2;

import app.eq.EqSettingsData;

import app.bridge.MultiTypeHandler;

import app.callback.Callback;

import app.device.DeviceDataCacheManager;
import app.device.DeviceDataLoadTask;

import app.device.report.DeviceFragment;
import app.device.report.DeviceReportFragment;
import app.device.report.DeviceSettingsFragment;
import app.device.report.DeviceUpdateTask;
import app.device.report.RefreshStopTask;

import app.device2.DeviceControlViewModel;
import app.device2.EqPresetViewModel;
import app.device2.OtaViewModel;

import app.permission.PermissionDialogConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 多个回调共用的实现：kind 决定 target 的类型和执行的分支
 */
public final class DispatchingCallback implements Callback, NetworkParams.GetRequestHeaderValueCallback, ActivityResultCallback, RcspAuth.IRcspAuthOp, j_2 {
    /**
     * Only dispatchResult and h read this: 12 and 13 select branches in dispatchResult, and 10 and
     * 9 select branches in h. Any other value falls to the default branch, so target must match
     * the type that branch casts to or the cast throws ClassCastException.
     */
    public final int kind;
    /**
     * Its required type depends on the method called and, for dispatchResult and h, on kind, so
     * callers must pair the two.
     */
    public final Object target;

    public DispatchingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void runOnFragment() {
        // Ignores kind; target must be an n1_2.
        final n1_2 host = (n1_2) target;
        host.a();
    }

    /**
     * Returns true only when ContentInfoUtil.performReceive on the target view returns null;
     * InputConnectionHandler falls back to the wrapped connection's commitContent when this
     * returns false. multiTypeHandler.target must be an InputContentSource.
     */
    public final boolean commitInputContent(MultiTypeHandler multiTypeHandler, int flags, Bundle opts) {
        View mContentView;

        mContentView = (View) target;
        // On API 25 and above with bit 0x1 of flags set, permission is requested before the
        // content is read; if the request throws, a warning is logged and false makes the caller
        // use its default handling.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                ((InputContentSource) multiTypeHandler.target).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable contentInfoCompat = (Parcelable) ((InputContentSource) multiTypeHandler.target).getContentInfo();
            // Copying into a new Bundle keeps the caller's opts unchanged while the content info
            // is added; a null opts gets an empty Bundle instead.
            opts = (opts == null) ? new Bundle() : new Bundle(opts);
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfoCompat);
        }
        InputContentSource source;
        Uri linkUri;
        // The ClipData carries the source's description and a single item holding its content URI.
        org.chromium.a_2 contentInfo = new org.chromium.a_2(new ClipData(((InputContentSource) multiTypeHandler.target).getDescription(),
                new ClipData.Item((source = (InputContentSource) multiTypeHandler.target).getContentUri())),
                2);
        // The link URI and opts, including any added content info, are set on the builder before
        // build, so the view receives them.
        linkUri = source.getLinkUri();
        ((ContentInfoBuilder) contentInfo.b).setLinkUri(linkUri);
        ((ContentInfoBuilder) contentInfo.b).setExtras(opts);
        return (ContentInfoUtil.performReceive(mContentView, ((ContentInfoBuilder) contentInfo.b).build()) == null);
    }

    public final void dispatchResult(Object obj) {
        final OtaInfo info;
        final EqSettingsData settingsData;
        final OtaViewModel otaViewModel;
        // kind 12 posts obj (the found devices) as it is, kind 13 treats it as EqSettingsData, and
        // every other kind treats it as OtaInfo.
        switch (this.kind) {
            case 12:
                ((DeviceControlViewModel) this.target).liveData.postValue(obj);
                return;
            case 13:
                EqPresetViewModel viewModel = (EqPresetViewModel) this.target;

                settingsData = (EqSettingsData) obj;

                viewModel.eqInfoLiveData.postValue(settingsData);
                Logger2.log("EqViewModel", "CommonEqInfo = " + settingsData);
                // The EQ info is always posted first; the preset list is rebuilt only when
                // eqPresetsLiveData exists.
                if (viewModel.eqPresetsLiveData == null) {
                    return;
                }
                {
                    // Each default preset is checked exactly when its id equals presetId, so with
                    // presetId 3 only a preset whose id is 3 ends up checked and all others are
                    // cleared.
                    int presetId = settingsData.presetId;
                    List<EqPresetItem> presets = EqPresetViewModel.defaultEqPresets();
                    for (final EqPresetItem item : presets) {
                        item.setChecked(item.getEqPreset().getId() == presetId);
                    }
                    // Posting a new ArrayList gives observers a distinct list instance.
                    List<EqPresetItem> newList = new ArrayList<>(presets);
                    viewModel.eqPresetsLiveData.postValue(newList);
                }
                return;
            default:
                otaViewModel = (OtaViewModel) this.target;

                info = (OtaInfo) obj;

                otaViewModel.upgradeLiveData.postValue(info);
        }
    }

    @Override
    public final void h() {
        DeviceFragment deviceFragment;
        DeviceSettingsFragment settingsFragment;
        DeviceReportFragment reportFragment;
        // Each branch starts a data load and then schedules a follow-up task 1000 ms later on the
        // fragment's handler.
        switch (this.kind) {
            case 10:
                deviceFragment = (DeviceFragment) this.target;
                deviceFragment.queryDeviceData();
                deviceFragment.mainHandler.postDelayed(new RefreshStopTask(deviceFragment, 0), 1000);
                return;
            case 9:
                settingsFragment = (DeviceSettingsFragment) this.target;

                // When the fragment is not connected or has no device, it only calls
                // stopRefreshing and schedules nothing.
                if (!settingsFragment.isConnected() || settingsFragment.getDevice() == null) {
                    settingsFragment.stopRefreshing();
                }
                else {
                    settingsFragment.updateConnectionState();
                    settingsFragment.deviceManager.refresh();
                    settingsFragment.refreshDeviceState();

                    if (settingsFragment.deviceInfo != null) {
                        DeviceDataCacheManager cacheManager = DeviceDataCacheManager.getInstance();
                        String mac = settingsFragment.deviceInfo.getMac();
                        // ensureExecutor is called before the executor field is read, so the load
                        // task has an executor to run on.
                        cacheManager.ensureExecutor();
                        cacheManager.executor.execute(new DeviceDataLoadTask(cacheManager, mac, 0));
                    }
                    // This task is scheduled whether or not deviceInfo was present.
                    settingsFragment.handler.postDelayed((new DeviceUpdateTask(settingsFragment, 6)), 1000);
                }
                return;
            default:
                reportFragment = (DeviceReportFragment) this.target;

                reportFragment.loadDeviceData();
                reportFragment.handler.postDelayed(new RefreshStopTask(reportFragment, 1), 1000);

                return;
        }
    }

    @Override
    public final String onGetRequestHeaderValue(String name) {
        // Ignores kind; passes the target, cast to Ok3SsCall, and the header name to the static
        // Ok3SsCall.a and returns its result.
        return SsOkHttp3Client.Ok3SsCall.a((SsOkHttp3Client.Ok3SsCall) this.target, name);
    }

    @Override
    public final boolean sendAuthDataToDevice(BluetoothDevice device, byte[] data) {
        // Ignores kind; the target's send result is returned unchanged.
        return ((BluetoothOperationImpl) this.target).sendDataToDevice(device, data);
    }

    @Override
    public final void onActivityResult(Object obj) {
        final PermissionDialogConfig configObj = (PermissionDialogConfig) target;
        // obj must be a Map from permission name to a grant flag; the cast is unchecked.
        final Map<String, Boolean> result = (Map<String, Boolean>) obj;

        // The overlay is removed from the window only when a window manager exists, but the
        // reference is cleared in both cases.
        if (configObj.overlayView != null) {
            if (configObj.windowManager != null) {
                configObj.windowManager.removeView(configObj.overlayView);
            }
            configObj.overlayView = null;
        }
        Set<String> permissions = result.keySet();
        List<String> deniedPermissions = new ArrayList<>(permissions.size());
        for (String permission : permissions) {
            // Boolean.FALSE.equals counts only an explicit false, so a null value is not treated
            // as denied. For example, {CAMERA=true, LOCATION=false} gives [LOCATION] and onDenied,
            // while an empty map gives onGranted.
            if (Boolean.FALSE.equals(result.get(permission))) {
                deniedPermissions.add(permission);
            }
        }
        if (deniedPermissions.isEmpty()) {
            configObj.resultListener.onGranted();
        } else {
            configObj.deniedListener.onDenied();
        }
        // The listener is notified before the transaction below is built.
        FragmentManager fm = configObj.fragmentManager;
        //移除上面的fragment
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fm);
        transaction.i(configObj);
        transaction.d();
    }
}
