/*
 * A single object serves several callback interfaces, and kind decides which of them acts:
 * onConfirm works only for kind 17, onSelected only for kind 15, and the compression callbacks
 * treat value as the picker's result listener. The two constructors fill different fields. The
 * second stores its first argument as both target and host and leaves root and text null. The
 * first leaves target, host and value null.
 */
package app.state;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.ys.yunfan.data.Userdossier;
import com.ys.yunfan.ui.ChooseDocumentActivity;

import java.io.File;

import com.ys.yunfan.data.response.DeviceInfo;

import java.util.List;

import app.api.ApiClient;
import app.api.ApiClientHolder;
import app.bridge.MultiTypeHandler;
import app.device.DeviceManagerHolder;
import app.device.report.DeviceFragment;
import app.device2.DeviceCallback;
import app.device2.UserDossierCallback;
import app.ui.dialog.DialogActionListener;
import app.ui.dialog.OnIndexSelectedListener;
import app.ui.listener.DispatchCallback;
import app.ui.listener.WearingDurationCallback;
import top.zibin.luban.OnNewCompressListener;

/**
 * kind 15: the head-angle limit picker (host = the DeviceFragment, value = the options).
 * kind 16: an EQ preset row (root, text). kind 17: confirm deleting a dossier on the choose-document
 * screen. kind 18: passes each compressed image on to the picker's callback.
 */
public final class ChooseState implements DialogActionListener, OnNewCompressListener, OnIndexSelectedListener {
    public final int kind;
    public final Object root;
    public final Object text;
    public final Object target;
    public final Object host;
    public final Object value;

    public ChooseState(Object root, int kind, Object text) {
        this.kind = kind;
        this.root = root;
        this.text = text;
        this.target = null;
        this.host = null;
        this.value = null;
    }

    /**
     * The same object goes into target and host; kind 17 reads it as target, kind 15 as host.
     */
    public ChooseState(Object target, Object value, int kind) {
        this.kind = kind;
        this.target = target;
        this.host = target;
        this.value = value;
        this.root = null;
        this.text = null;
    }

    @Override
    public final void onConfirm() {
        if (this.kind != 17) {
            return;
        }
        // For kind 17, target is a MultiTypeHandler whose own target is the activity, and value is
        // the Userdossier to delete.
        ChooseDocumentActivity activity = (ChooseDocumentActivity) ((MultiTypeHandler) this.target).target;
        activity.showLoading();
        ApiClientHolder api = activity.documentViewModel.holder;
        if (api != null) {
            // The delete's response goes through UserDossierCallback code 4 to DispatchCallback 4,
            // which gets this state back.
            api.deleteDossier(((Userdossier) this.value).getId())
                    .enqueue(new UserDossierCallback(new DispatchCallback(4, this), 4));
        }
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onSelected(int i) {
        if (this.kind != 15) {
            return;
        }
        DeviceFragment fragment = (DeviceFragment) this.host;
        DeviceInfo deviceInfo = DeviceManagerHolder.instance.currentDevice;
        // With no current device nothing happens, not even the loading indicator.
        if (deviceInfo == null) {
            return;
        }
        fragment.showLoading();
        // value is the list of angle strings in picker order, so index 2 sends the third option's
        // text.
        String angle = (String) ((List) this.value).get(i);
        ApiClient api = fragment.deviceViewModel.repository;
        if (api != null) {
            // WearingDurationCallback carries this state and the chosen index on to the result
            // handling.
            api.updateAngle(deviceInfo.getId(), angle).T(new DeviceCallback(fragment.deviceViewModel, new WearingDurationCallback(this, i, 1), 1));
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(String source, File compressFile) {
        // In the compression callbacks value is the picker's listener; when it is null the result
        // is dropped.
        OnKeyValueResultCallbackListener callback = (OnKeyValueResultCallbackListener) this.value;
        if (callback != null) {
            callback.onCallback(source, compressFile.getAbsolutePath());
        }
    }

    @Override
    public final void onError(String source, Throwable e) {
        // The original picture is used when compressing fails.
        OnKeyValueResultCallbackListener callback = (OnKeyValueResultCallbackListener) this.value;
        if (callback != null) {
            callback.onCallback(source, null);
        }
    }
}
