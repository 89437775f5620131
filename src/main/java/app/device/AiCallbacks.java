/*
 * Bundles several unrelated listener roles into one class: each instance pairs a kind code with a
 * target object, and every callback casts target to the type that role needs. onConfirm branches
 * on kind to handle dialog confirmations for several screens. The encoder callbacks drive the
 * shared AiManager: onStart launches its send thread, and onEncodeStream queues each encoded chunk
 * and re-arms a delayed handler message. The remaining callbacks refresh a record list, fill a
 * country code, save myopia values or only log. An instance works only when it is registered for
 * the role its target matches.
 */
package app.device;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.device.report.RecordListFragment;
import app.device.report.ReportResultCallback;
import app.device2.AiChatViewModel;
import app.device2.AiResponseCallback;
import app.device2.UserPasswordCallback;
import app.device2.UserViewModel;
import app.log.Logger2;
import app.api.ApiService2;
import app.threads.CallbackRunnable;
import app.ui.dialog.ChoosePhotoDialogFragment;
import app.ui.dialog.DialogActionListener;
import app.ui.dialog.InputCallback;
import app.ui.dialog.PickerResultListener;
import app.ui.listener.DispatchCallback;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.jieli.jl_audio_decode.callback.OnEncodeStreamCallback;
import com.ys.yunfan.data.response.DeviceInfo;
import com.ys.yunfan.ui.AIConfigActivity;
import com.ys.yunfan.ui.DeviceSearchActivity;
import com.ys.yunfan.ui.DocumentBindingActivity;
import com.ys.yunfan.ui.GuideActivity;
import com.ys.yunfan.ui.RegisterActivity;
import com.ys.yunfan.ui.UpdatePasswordActivity;
import com.ys.yunfan.ui.UserInfoActivity;
import com.ys.yunfan.ui.fragment.AIFragment;

import api.ApiService;

import java.util.LinkedList;

public final class AiCallbacks implements OnEncodeStreamCallback, OnRcspActionCallback,
        PickerResultListener, DialogActionListener, InputCallback, SwipeRefreshLayout.OnRefreshListener,
        com.blankj.utilcode.util.KeyboardUtils.OnSoftInputChangedListener {
    /**
     * Chooses the branch in onConfirm; any value other than 2, 3, 5, 9 and 10 takes the default
     * branch, which expects an AIFragment target.
     */
    public final int kind;
    /**
     * Cast to a different type in each callback, so a target of the wrong type fails with
     * ClassCastException when that callback fires.
     */
    public final Object target;

    /**
     * This override and the two cancel overrides below have empty bodies, so keyboard changes and
     * cancellations trigger nothing.
     */
    @Override // com.blankj.utilcode.util.KeyboardUtils.OnSoftInputChangedListener
    public final void onSoftInputChanged(int height) {
    }

    @Override // app.ui.dialog.DialogActionListener
    public final void onCancel() {
    }

    @Override // app.ui.dialog.PickerResultListener
    public final void onCancel2() {
    }

    public AiCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // app.ui.dialog.DialogActionListener
    public final void onConfirm() {
        switch (this.kind) {
            case 2: {
                // Custom avatar: the chosen photo is uploaded and its URL added to the list.
                AIConfigActivity activity = (AIConfigActivity) this.target;
                ChoosePhotoDialogFragment dialog = activity.avatarSelector;
                // Showing a dialog fragment that is already added throws, so a repeated confirm
                // while the picker is open does nothing.
                if (!dialog.isAdded()) {
                    dialog.fragmentManager = activity.getSupportFragmentManager();
                    dialog.hostActivity = activity;
                    dialog.show(activity.getSupportFragmentManager(), activity.tag);
                    dialog.callback = new CallbackDispatcher(2, activity);
                }
                return;
            }
            case 3:
                DeviceSearchActivity.resetSearch((DeviceSearchActivity) this.target);
                return;
            case 5: {
                DeviceSyncManager syncManager = DeviceSyncHolder.instance;
                BluetoothDevice usingDevice = RCSPController.getInstance().getUsingDevice();
                Handler handler = syncManager.handler;
                // The wear command goes out 50 ms later only when a device is in use and the
                // shared AiManager isn't paused; the 10-second task below is posted either way.
                if (usingDevice != null && !AiManagerHolder.instance.paused) {
                    handler.postDelayed(new WearCommandTask(syncManager, 2), 50L);
                }
                DispatchCallback dispatcher = (DispatchCallback) this.target;
                // The target is a DispatchCallback whose own target is another DispatchCallback,
                // which in turn holds the DocumentBindingActivity; both levels are unwrapped here.
                DeviceInfo deviceInfo = ((DocumentBindingActivity) ((DispatchCallback) dispatcher.target).target).deviceInfo;
                handler.postDelayed(new com.tencent.bugly.proguard.d0_2(syncManager, 16, deviceInfo), 10000L);
                DispatchCallback outer = (DispatchCallback) dispatcher.target;
                // After the activity and GuideActivity are handed to k_2.F, the binding activity
                // finishes itself.
                com.ttnet.org.chromium.base.k_2.F((DocumentBindingActivity) outer.target, GuideActivity.class);
                ((DocumentBindingActivity) outer.target).finish();
                return;
            }
            case 9: {
                com.bumptech.glide.manager.r_2 loginManager = LoginManagerHolder.instance;
                loginManager.c = false;
                loginManager.l("");
                // Only the first UserInfoActivity in the list is finished, because the loop stops
                // there.
                LinkedList activities = (LinkedList) com.bytedance.common.wschannel.utils.a_2.o();
                for (int index = 0; index < activities.size(); index++) {
                    Activity activity = (Activity) activities.get(index);
                    if (activity instanceof UserInfoActivity) {
                        activity.finish();
                        break;
                    }
                }
                ((UpdatePasswordActivity) ((DispatchCallback) this.target).target).finish();
                return;
            }
            case 10: {
                UserViewModel userViewModel = ((UserInfoActivity) this.target).viewModel;
                // Wrapping this callback in a DispatchCallback of kind 16 carries the response
                // back to this object.
                DispatchCallback dispatcher = new DispatchCallback(16, this);
                ApiService2 apiService2 = userViewModel.api;
                // With no api set, no request is sent and nothing further happens.
                if (apiService2 != null) {
                    apiService2.accountRequest().enqueue(new UserPasswordCallback(dispatcher, 2));
                }
                return;
            }
            default: {
                AiChatViewModel aiChatViewModel = ((AIFragment) this.target).viewModel;
                // Follows the kind 10 pattern: a DispatchCallback of kind 19 over this object
                // receives the response, and no request goes out when the repository is null.
                DispatchCallback dispatcher = new DispatchCallback(19, this);
                ApiService apiService = aiChatViewModel.repository;
                if (apiService != null) {
                    apiService.aiRequest().enqueue(new AiResponseCallback(aiChatViewModel, dispatcher, 2));
                }
                return;
            }
        }
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        RecordListFragment recordListFragment = (RecordListFragment) this.target;
        recordListFragment.viewModel.sendRequest("1", new ReportResultCallback(recordListFragment, 1));
    }

    /**
     * Prefixes the picked code with a plus sign, so "1" shows as "+1".
     */
    @Override // app.ui.dialog.InputCallback
    public final void onInput(String code) {
        ((RegisterActivity) this.target).extendedForm.countryCodeText.setText("+" + code);
    }

    @Override // com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback
    public final void onError(BluetoothDevice device, BaseError error) {
        Logger2.log("EqModelImpl", "getEqDataFromDevice onError " + error.getMessage());
    }

    @Override // com.jieli.jl_audio_decode.callback.OnEncodeStreamCallback
    public final void onError(int code, String message) {
        Log.i("AIManager", "EncodeStreamError:" + message);
    }

    @Override // com.jieli.jl_audio_decode.callback.OnEncodeStreamCallback
    public final void onEncodeStream(byte[] data) {
        AiManager aiManager = (AiManager) this.target;
        aiManager.encodeQueue.offer(data);
        // Removing message 1 before sending it again debounces it: with chunks every 100 ms,
        // message 1 fires only once, 500 ms after the last chunk, carrying arg1 2.
        aiManager.handler.removeMessages(1);
        Handler handler = aiManager.handler;
        handler.sendMessageDelayed(handler.obtainMessage(1, 2, 0), 500);
        MediaProgressTracker mediaProgressTracker = aiManager.playerState;
        PlaybackState playbackState = mediaProgressTracker.state;
        // The tracker moves to PLAYING only from a state other than IDLE or PLAYING; an idle
        // tracker stays idle, and a playing one is left untouched.
        if (playbackState == PlaybackState.IDLE) {
            return;
        }
        PlaybackState playingState = PlaybackState.PLAYING;
        if (playbackState == playingState) {
            return;
        }
        System.out.println("");
        // Marks the tracker running and stamps lastPosition with the current wall-clock time in
        // milliseconds before switching to PLAYING.
        mediaProgressTracker.running.set(true);
        mediaProgressTracker.lastPosition = System.currentTimeMillis() - 0;
        mediaProgressTracker.setState(playingState);
        CallbackRunnable runnable = mediaProgressTracker.resetTask;
        Handler trackerHandler = mediaProgressTracker.handler;
        // Any earlier reset task is cancelled first, so at most one CallbackRunnable of kind 14
        // from this path is pending on the tracker handler.
        if (runnable != null) {
            trackerHandler.removeCallbacks(runnable);
            mediaProgressTracker.resetTask = null;
        }
        CallbackRunnable task = new CallbackRunnable(14, mediaProgressTracker);
        mediaProgressTracker.resetTask = task;
        trackerHandler.post(task);
    }

    @Override // com.jieli.jl_audio_decode.callback.OnEncodeStreamCallback
    public final void onStart() {
        // Each start of the encode stream creates and starts a new thread running CallbackRunnable
        // kind 13 over the manager, and stores it in sendThread.
        AiManager aiManager = (AiManager) this.target;
        Thread thread = new Thread(new CallbackRunnable(13, aiManager));
        aiManager.sendThread = thread;
        thread.start();
        Log.i("AIManager", "开启数据发送线程");
    }

    @Override // com.jieli.jl_audio_decode.callback.OnEncodeStreamCallback
    public final void onComplete(String path) {
        Log.i("AIManager", "EncodeStreamComplete:" + path);
    }

    @Override // com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback
    public final void onSuccess(BluetoothDevice device, Object value) {
        // The value must be a Boolean; any other type throws ClassCastException here, before the
        // log line.
        Boolean result = (Boolean) value;
        Logger2.log("EqModelImpl", "getEqDataFromDevice onSuccess");
    }

    /**
     * Both eyes are set on the dossier before updateUserInfo runs, so one update carries both
     * values.
     */
    @Override // app.ui.dialog.PickerResultListener
    public final void onResult(String left, String right) {
        ((DocumentBindingActivity) this.target).dossier.setMyopiaLeft(left);
        ((DocumentBindingActivity) this.target).dossier.setMyopiaRight(right);
        ((DocumentBindingActivity) this.target).updateUserInfo();
    }
}
