/*
 * Packs many small deferred actions into one Runnable. The constructor stores a kind number and a
 * target object, and run() switches on the kind, casts the target to the type that branch expects
 * and performs one action on it. Examples are recreating an activity, clearing Room tracker state,
 * settling a constraint-tracking worker's result, and starting text-to-speech playback. Kind 10
 * builds a kind 11 instance of this same class to cancel its constraint watcher once its result
 * future completes. Any throwable leaving a branch is rethrown unchanged through sneakyThrow.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.k0_2;
import androidx.fragment.app.b1_2;
import androidx.fragment.app.j1_2;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;
import workbase.ConstraintTrackingWorker;

import com.google.android.material.carousel.CarouselLayoutManager;
import settling.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.jieli.bluetooth.impl.JL_BluetoothManager;
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.base.BaseError;
import com.ys.yunfan.R;
import com.ys.yunfan.data.response.AIData;
import com.ys.yunfan.data.response.UserInfo;
import com.ys.yunfan.ui.FirmwareUpgradeActivity;
import com.ys.yunfan.ui.HomeActivity;
import com.ys.yunfan.ui.LoginActivity;
import com.ys.yunfan.ui.SplashActivity;
import com.ys.yunfan.ui.TestActivity;
import com.ys.yunfan.ui.fragment.AIFragment;

import workmanager.WorkManagerInstance;

import java.io.Closeable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

import app.device.AiManager;
import app.device.MediaProgressTracker;
import app.device.SpeechEventListener;
import app.device.LoginManagerHolder;

import coroutines.CancellableJob;
import coroutines.RunningJob;

import nullcheck.NullChecks;

/**
 * Each instance performs exactly one action, chosen by kind; target must be the type that kind's
 * branch casts to, or run() fails with a ClassCastException.
 */
public final class d_2 implements Runnable {
    /**
     * Selects the branch of run(); any value not matched by a case falls to the default branch,
     * which expects a HomeFragment target.
     */
    public final int kind;

    /**
     * Object the chosen branch acts on; for kind 19 it is a Runnable that run() invokes directly
     * on the current thread.
     */
    public final Object target;

    public d_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // One try wraps the whole switch so every throwable, checked or not, reaches the single
        // catch at the end.
        try {
            switch (this.kind) {
                case 0:
                    ((ComponentActivity) this.target).invalidateOptionsMenu();
                    return;
                case 1: {
                    l runnableHolder = (l) this.target;
                    Runnable runnable = runnableHolder.b;
                    // The pending runnable is run once and then cleared, so a second run of this
                    // task finds null and does nothing.
                    if (runnable != null) {
                        runnable.run();
                        runnableHolder.b = null;
                    }
                    return;
                }
                case 2:
                    n_2.c((n_2) this.target);
                    return;
                case 4: {
                    Activity activity = (Activity) this.target;
                    if (activity.isFinishing()) {
                        return;
                    }
                    int sdkInt = Build.VERSION.SDK_INT;
                    boolean recreated;
                    // From API 28 the plain recreate() is used; the reflective path below is only
                    // tried on older releases.
                    if (sdkInt >= 28) {
                        // Reading the field makes sure the helper class is loaded.
                        Class activityThreadClass = recreation.RecreateHelper.activityThreadClass;
                        activity.recreate();
                        recreated = true;
                    } else {
                        Class activityThreadClass = recreation.RecreateHelper.activityThreadClass;
                        // On API 26 and 27 the reflective relaunch method is required; on other
                        // older levels recreate() is called inside the same callback setup
                        // instead.
                        boolean needsRelaunch = sdkInt == 26 || sdkInt == 27;
                        Method relaunchMethod = recreation.RecreateHelper.relaunchMethod;
                        recreated = false;
                        // The reflective path runs only when what it needs was found: the relaunch
                        // method where required, and at least one of the two perform-stop methods.
                        // Otherwise recreated stays false and the plain recreate() at the end is
                        // used.
                        if ((!needsRelaunch || relaunchMethod != null)
                                && (recreation.RecreateHelper.performStopLegacyMethod != null
                                        || recreation.RecreateHelper.performStopMethod != null)) {
                            try {
                                // Token and main-thread object are read reflectively from the
                                // activity; if either is null, recreated stays false and the
                                // fallback recreate() runs.
                                Object token = recreation.RecreateHelper.tokenField.get(activity);
                                if (token != null) {
                                    Object activityThread = recreation.RecreateHelper.mainThreadField.get(activity);
                                    if (activityThread != null) {
                                        Application application = activity.getApplication();
                                        recreation.RecreateCallbacks callbacks = new recreation.RecreateCallbacks(activity);
                                        // Callbacks are registered, and a kind 2 MultiTaskRunnable
                                        // carrying them and the token is queued on the main
                                        // handler, before the relaunch call is made.
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        Handler handler = recreation.RecreateHelper.mainHandler;
                                        handler.post(new android.support.v4.media.MultiTaskRunnable(callbacks, token, 2));
                                        try {
                                            if (sdkInt == 26 || sdkInt == 27) {
                                                // If invoke throws, the finally still queues the
                                                // kind 3 task and the outer catch sets recreated to
                                                // false, so recreate() is then called at the end.
                                                relaunchMethod.invoke(activityThread, new Object[]{token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE});
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            // Queued in finally so the application and callbacks
                                            // reach the kind 3 task whether or not the relaunch
                                            // call threw.
                                            handler.post(new android.support.v4.media.MultiTaskRunnable(application, callbacks, 3));
                                        }
                                        // Set only when both reflective reads gave non-null values
                                        // and the relaunch or recreate call returned normally.
                                        recreated = true;
                                    }
                                }
                            } catch (Throwable th) {
                                recreated = false;
                            }
                        }
                    }
                    if (recreated) {
                        return;
                    }
                    // Reached only when the reflective path was skipped or failed; on API 28 and
                    // above recreated is already true.
                    activity.recreate();
                    return;
                }
                case 5: {
                    ArrayList arrayList = (ArrayList) this.target;
                    // Fails fast if the captured list is null before handing it to b1_2.a together
                    // with the value 4.
                    NullChecks.checkParameter(arrayList, "$transitioningViews");
                    b1_2.a(4, arrayList);
                    return;
                }
                case 6: {
                    androidx.fragment.app.a0_2 fragment = (androidx.fragment.app.a0_2) this.target;
                    j1_2 fragmentState = fragment.O;
                    Bundle bundle = fragment.d;
                    // The saved bundle is consumed once: after restoring from it the field is set
                    // to null, so a later run cannot restore the same state again.
                    fragmentState.f.performRestore(bundle);
                    fragment.d = null;
                    return;
                }
                // Pause is dispatched before stop, keeping the lifecycle order of the two events.
                case 7:
                    ((ProcessLifecycleOwner) this.target).dispatchPauseIfNeeded$lifecycle_process_release(); ((ProcessLifecycleOwner) this.target).dispatchStopIfNeeded$lifecycle_process_release();
                    return;
                case 8: {
                    androidx.room.l tracker = (androidx.room.l) this.target;
                    // Lock order is tracker.m first, then the table state's own monitor; other
                    // code that takes both should use the same order to avoid deadlock.
                    synchronized (tracker.m) {
                        tracker.g = false;
                        androidx.room.j_2 tableState = tracker.i;
                        synchronized (tableState) {
                            // Every flag in b is cleared and d set to true under the table state's
                            // lock, so code reading under that lock never sees one change without
                            // the other.
                            Arrays.fill(tableState.b, false);
                            tableState.d = true;
                        }
                        Closeable closeable = tracker.h;
                        if (closeable != null) {
                            // close() may throw an IOException, a checked exception that leaves
                            // run() through sneakyThrow once the synchronized block has released
                            // the lock.
                            closeable.close();
                        }
                    }
                    return;
                }
                case 9: {
                    CoroutineWorker coroutineWorker = (CoroutineWorker) this.target;
                    NullChecks.checkParameter(coroutineWorker, "this$0");
                    // Only a cancelled future f triggers cancellation of job e; a completed or
                    // failed future leaves the job alone.
                    if (coroutineWorker.f.value instanceof futures.CancelledMarker) {
                        coroutineWorker.e.cancel(null);
                    }
                    return;
                }
                case 10: {
                    ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                    NullChecks.checkParameter(constraintTrackingWorker, "this$0");
                    // Already cancelled: the result future is left as it is and no delegate is
                    // created.
                    if (constraintTrackingWorker.h.value instanceof futures.CancelledMarker) {
                        return;
                    }
                    // Delegate class name comes from the worker's input data; a missing key or a
                    // non-String value gives null, which is handled with the empty case below.
                    Object className = constraintTrackingWorker.b.b.a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                    String str = className instanceof String ? (String) className : null;
                    workbase.WorkLog workLog = workbase.WorkLog.get();
                    NullChecks.checkValue(workLog, "get()");
                    // A null or empty name skips this block and goes to the error log and failure
                    // result after it.
                    if (!(str == null || str.length() == 0)) {
                        workbase.WorkerCreator workerCreator = constraintTrackingWorker.b.e;
                        Context context = constraintTrackingWorker.a;
                        WorkerParameters workerParameters = constraintTrackingWorker.e;
                        workerCreator.getClass();
                        // The creation result is stored in field i before the null check, so the
                        // delegate is later read back from that field when work starts.
                        if ((constraintTrackingWorker.i = workbase.WorkerCreator.createWorker(context, str, workerParameters)) == null) {
                            // A class name that yields no delegate is logged at debug level and
                            // failed; the empty-name case below logs at error level instead.
                            workLog.debug(tracking.ConstraintTrackingTag.TAG, "No worker to delegate to.");
                            futures.SettableWorkFuture future = constraintTrackingWorker.h;
                            NullChecks.checkValue(future, "future");
                            future.set(new workbase.FailureResult());
                            return;
                        }
                        WorkManagerInstance workManager = WorkManagerInstance.getInstance(constraintTrackingWorker.a);
                        // The work spec is looked up by this worker's id; a missing record fails
                        // the work without any log entry.
                        workspec.WorkSpecStore workSpecStore = workManager.workDatabase.workSpecDao();
                        String workId = constraintTrackingWorker.b.a.toString();
                        NullChecks.checkValue(workId, "id.toString()");
                        workspec.WorkSpecRecord workSpec = workSpecStore.getWorkSpec(workId);
                        if (workSpec == null) {
                            futures.SettableWorkFuture future = constraintTrackingWorker.h;
                            NullChecks.checkValue(future, "future");
                            String tag = tracking.ConstraintTrackingTag.TAG;
                            future.set(new workbase.FailureResult());
                            return;
                        }
                        monitoring.ConstraintTrackers constraintTrackers = workManager.trackers;
                        NullChecks.checkValue(constraintTrackers, "workManagerImpl.trackers");
                        constraints.ConstraintsTracker constraintsTracker = new constraints.ConstraintsTracker(constraintTrackers);
                        coroutines.TaskDispatcher dispatcher = workManager.workTaskExecutor.taskCoroutineDispatcher;
                        NullChecks.checkValue(dispatcher, "workManagerImpl.workTask\u2026r.taskCoroutineDispatcher");
                        // Constraint watching starts on the task dispatcher before the current
                        // check. The listener added next runs kind 11 inline when h completes in
                        // any way, cancelling that job so the watcher does not outlive the result.
                        RunningJob job = constraints.ConstraintWatcher.listen(constraintsTracker, workSpec, dispatcher, constraintTrackingWorker);
                        constraintTrackingWorker.h.addListener(new d_2(11, job), new executors.InlineExecutor(0));
                        // Constraints are checked once now; if any is unmet the result is retry
                        // rather than failure, so WorkManager reschedules the work.
                        if (!constraintsTracker.areAllConstraintsMet(workSpec)) {
                            workLog.debug(tracking.ConstraintTrackingTag.TAG, "Constraints not met for delegate " + str + ". Requesting retry.");
                            futures.SettableWorkFuture future = constraintTrackingWorker.h;
                            NullChecks.checkValue(future, "future");
                            future.set(new workbase.RetryResult());
                            return;
                        }
                        workLog.debug(tracking.ConstraintTrackingTag.TAG, "Constraints met for delegate " + str);
                        try {
                            workbase.DelegateWorker delegate = constraintTrackingWorker.i;
                            NullChecks.checkNotNull(delegate);
                            // The delegate's own future gets a k0_2 listener of kind 13, run on
                            // executor b.c; h is not set on this path.
                            futures.WorkFuture startWork = delegate.startWork();
                            NullChecks.checkValue(startWork, "delegate!!.startWork()");
                            startWork.addListener(new k0_2(constraintTrackingWorker, 13, startWork), constraintTrackingWorker.b.c);
                            return;
                        } catch (Throwable th) {
                            String tag = tracking.ConstraintTrackingTag.TAG;
                            String message = "Delegated worker " + str + " threw exception in startWork.";
                            // android.util.Log.DEBUG is 3, so the stack trace is logged only when
                            // the configured level is debug or more verbose.
                            if (workLog.logLevel <= 3) {
                                Log.d(tag, message, th);
                            }
                            // Field g is read under lock f; when it is set, a throwing delegate
                            // gives retry instead of failure.
                            synchronized (constraintTrackingWorker.f) {
                                if (constraintTrackingWorker.g) {
                                    workLog.debug(tag, "Constraints were unmet, Retrying.");
                                    futures.SettableWorkFuture future = constraintTrackingWorker.h;
                                    NullChecks.checkValue(future, "future");
                                    future.set(new workbase.RetryResult());
                                    return;
                                }
                                futures.SettableWorkFuture future = constraintTrackingWorker.h;
                                NullChecks.checkValue(future, "future");
                                future.set(new workbase.FailureResult());
                                return;
                            }
                        }
                    }
                    // Reached only for a null or empty class name.
                    workLog.error(tracking.ConstraintTrackingTag.TAG, "No worker to delegate to.");
                    futures.SettableWorkFuture future = constraintTrackingWorker.h;
                    NullChecks.checkValue(future, "future");
                    future.set(new workbase.FailureResult());
                    return;
                }
                case 11: {
                    CancellableJob job = (CancellableJob) this.target;
                    NullChecks.checkParameter(job, "$job");
                    // Used as the completion listener from kind 10 to stop constraint watching.
                    job.cancel(null);
                    return;
                }
                case 12:
                    ((CarouselLayoutManager) this.target).requestLayout();
                    return;
                case 14: {
                    settling.SettleTracker settleTracker = (settling.SettleTracker) this.target;
                    // Cleared before anything else, so the flag no longer marks this task as
                    // pending while it runs.
                    settleTracker.posted = false;
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settleTracker.behavior;
                    dragging.DragHelper dragHelper = sideSheetBehavior.i;
                    // While the drag helper still reports settling, settle is called again with
                    // the same target state; once it stops, s is called only if field h equals 2.
                    if (dragHelper != null && dragHelper.continueSettling()) {
                        settleTracker.settle(settleTracker.targetState);
                        return;
                    } else {
                        if (sideSheetBehavior.h == 2) {
                            sideSheetBehavior.s(settleTracker.targetState);
                            return;
                        }
                        return;
                    }
                }
                case 15:
                    ((com.google.android.material.textfield.c_2) this.target).t(true);
                    return;
                case 16: {
                    com.google.android.material.textfield.j_2 endIconDelegate = (com.google.android.material.textfield.j_2) this.target;
                    // Popup state is read once, then both passed to t and stored in m, so the two
                    // stay equal.
                    boolean isPopupShowing = endIconDelegate.h.isPopupShowing();
                    endIconDelegate.t(isPopupShowing);
                    endIconDelegate.m = isPopupShowing;
                    return;
                }
                case 17:
                    ((TextInputLayout) this.target).getEditText().requestLayout();
                    return;
                case 18:
                    JL_BluetoothManager.g((JL_BluetoothManager) this.target);
                    return;
                case 19: {
                    Runnable runnable = (Runnable) this.target;
                    // Priority 10 is THREAD_PRIORITY_BACKGROUND; it is set on whatever thread
                    // executes this task and is not restored after the runnable returns.
                    android.os.Process.setThreadPriority(10);
                    runnable.run();
                    return;
                }
                case 20: {
                    AiManager aiManager = (AiManager) this.target;
                    // All engine-level options are set between resetEngine and initEngine; the
                    // per-utterance options further down are set only after a successful init.
                    aiManager.resetEngine();
                    aiManager.speechEngine.setOptionString("engine_name", "tts");
                    aiManager.speechEngine.setOptionInt("tts_work_mode", 1024);
                    aiManager.speechEngine.setOptionString("log_level", "DEBUG");
                    aiManager.speechEngine.setOptionString("uid", "YOUR_APP_ID");
                    aiManager.speechEngine.setOptionString("device_id", "");
                    aiManager.speechEngine.setOptionString("appid", "YOUR_APP_ID");
                    aiManager.speechEngine.setOptionString("token", "Bearer;YOUR_ACCESS_TOKEN");
                    aiManager.speechEngine.setOptionString("resource_id", "volc.service_type.10029");
                    aiManager.speechEngine.setOptionInt("protocol_type", 1);
                    com.google.gson.JsonObject requestParams = new com.google.gson.JsonObject();
                    com.google.gson.JsonObject extraParams = new com.google.gson.JsonObject();
                    extraParams.addProperty("mute_cut_threshold", 400);
                    extraParams.addProperty("mute_cut_remain_ms", 1000);
                    // Extra parameters go in as a JSON string, not a nested object: tts_req_params
                    // becomes
                    // {"extra_param":"{\"mute_cut_threshold\":400,\"mute_cut_remain_ms\":1000}"}.
                    String extraJson = extraParams.toString();
                    com.google.gson.JsonElement extraElement = extraJson == null ? com.google.gson.JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(extraJson);
                    requestParams.add("extra_param", extraElement);
                    aiManager.speechEngine.setOptionString("tts_req_params", requestParams.toString());
                    aiManager.speechEngine.setOptionString("tts_address", "wss://openspeech.bytedance.com");
                    aiManager.speechEngine.setOptionString("tts_uri", "/api/v1/tts/ws_binary");
                    aiManager.speechEngine.setOptionString("tts_cluster", "volcano_tts");
                    int initEngine = aiManager.speechEngine.initEngine();
                    Handler handler = aiManager.handler;
                    MediaProgressTracker mediaProgressTracker = aiManager.playerState;
                    // Only a return code of 0 counts as success; any other value runs the failure
                    // cleanup and ends the task.
                    boolean engineReady = initEngine == 0;
                    if (engineReady) {
                        // The listener is attached only after a successful init, with this manager
                        // passed in so engine events reach it.
                        aiManager.speechEngine.setListener(new SpeechEventListener(aiManager));
                    } else {
                        Log.i("AIManager", "\u521d\u59cb\u5316TTS\u5f15\u64ce\u5931\u8d25");
                        // Failure cleanup, repeated for each later failing step: drop all pending
                        // handler messages, reset playback tracking, send the command from k_2.g()
                        // and clear paused.
                        handler.removeCallbacksAndMessages(null);
                        mediaProgressTracker.reset();
                        aiManager.sendCommand(com.ttnet.org.chromium.base.k_2.g());
                        aiManager.paused = false;
                    }
                    if (!engineReady) {
                        return;
                    }
                    AiManager aiManager2 = (AiManager) this.target;
                    // poll() takes the oldest queued text, or null when the queue is empty, and
                    // that value is passed unchanged as tts_text.
                    String text = (String) aiManager2.textQueue.poll();
                    aiManager2.speechEngine.setOptionString("tts_scenario", "normal");
                    aiManager2.speechEngine.setOptionString("tts_text", text);
                    UserInfo userInfo = LoginManagerHolder.instance.getUserInfo();
                    // Voice type falls back to an empty string when there is no user info or when
                    // e_2.w returns true for the stored value.
                    String voicetype = (userInfo == null || com.bumptech.glide.e_2.w(userInfo.getVoicetype())) ? "" : userInfo.getVoicetype();
                    aiManager2.speechEngine.setOptionString("tts_voice_type_online", voicetype);
                    aiManager2.speechEngine.setOptionString("tts_voice_online", voicetype);
                    aiManager2.speechEngine.setOptionBoolean("tts_use_voiceclone", true);
                    aiManager2.speechEngine.setOptionInt("tts_rate", 16000);
                    aiManager2.speechEngine.setOptionString("tts_text_type", "ssml");
                    aiManager2.speechEngine.setOptionBoolean("tts_enable_player", false);
                    aiManager2.speechEngine.setOptionDouble("tts_speed_ratio", 1.0d);
                    aiManager2.speechEngine.setOptionDouble("tts_volume_ratio", 2.0d);
                    aiManager2.speechEngine.setOptionDouble("tts_pitch_ratio", 1.0d);
                    aiManager2.speechEngine.setOptionInt("tts_silence_duration", 200);
                    aiManager2.speechEngine.setOptionInt("tts_data_callback_mode", 2);
                    // Directive 2001 is sent before 1000, and 1000 is not sent if 2001 fails. A
                    // nonzero result from either stops with the same cleanup as a failed init.
                    if (aiManager2.speechEngine.sendDirective(2001, "") != 0) {
                        Log.i("AIManager", "\u505c\u6b62TTS\u5f15\u64ce\u5931\u8d25");
                        handler.removeCallbacksAndMessages(null);
                        mediaProgressTracker.reset();
                        aiManager2.sendCommand(com.ttnet.org.chromium.base.k_2.g());
                        aiManager2.paused = false;
                        return;
                    }
                    if (aiManager2.speechEngine.sendDirective(1000, "") != 0) {
                        Log.i("AIManager", "\u5f00\u542f\u5f15\u64ce\u5931\u8d25");
                        handler.removeCallbacksAndMessages(null);
                        mediaProgressTracker.reset();
                        aiManager2.sendCommand(com.ttnet.org.chromium.base.k_2.g());
                        aiManager2.paused = false;
                        return;
                    }
                    Log.i("AIManager", "\u5f00\u542fTTS\u5f15\u64ce");
                    // State 1 and the fixed three-byte command are set only after both directives
                    // succeed.
                    aiManager2.ttsState = 1;
                    aiManager2.sendCommand(new byte[]{13, -2, 1});
                    Log.i("AIManager", "\u5f00\u542f\u64ad\u62a5");
                    return;
                }
                case 21:
                    ((app.device.BleScanManager) this.target).stopScan();
                    return;
                case 22:
                    ((IUpgradeCallback) this.target).onError(new BaseError(-1, "Download failed"));
                    return;
                case 23: {
                    FirmwareUpgradeActivity firmwareUpgradeActivity = (FirmwareUpgradeActivity) ((app.ui.listener.TaggedHolder) this.target).value;
                    TextView textView = ((app.binding.ShapeCardBinding) firmwareUpgradeActivity.binding).label1;
                    Object[] objArr = new Object[1];
                    objArr[0] = firmwareUpgradeActivity.version;
                    // The label shows the activity's version through the fmt_newest_firmware
                    // format string before the OTA lookup starts.
                    textView.setText(firmwareUpgradeActivity.getString(R.string.fmt_newest_firmware, objArr));
                    androidx.appcompat.widget.v_2 connection = firmwareUpgradeActivity.viewModel.helper;
                    connection.getClass();
                    // OTA info is fetched with a fixed string argument; results go to a
                    // MultiCallback of kind 2 bound to the view model's helper.
                    app.api.ApiClient.getInstance().fetchOtaInfo("\u4e91\u5e06\u513f\u7ae5\u773c\u955c").subscribe(new app.device.MultiCallback(2, connection));
                    return;
                }
                case 24: {
                    SplashActivity splashActivity = (SplashActivity) this.target;
                    splashActivity.getClass();
                    // Login flag c chooses the next screen, and the splash activity finishes in
                    // both cases so it is not left on the back stack.
                    if (LoginManagerHolder.instance.c) {
                        com.ttnet.org.chromium.base.k_2.F(splashActivity, HomeActivity.class);
                    } else {
                        com.ttnet.org.chromium.base.k_2.F(splashActivity, LoginActivity.class);
                    }
                    splashActivity.finish();
                    return;
                }
                case 25: {
                    TestActivity testActivity = (TestActivity) this.target;
                    // Replaces the whole view text with the builder's current contents on each
                    // run, rather than appending to it.
                    testActivity.infoView.setText(testActivity.logBuilder.toString());
                    return;
                }
                case 26: {
                    AIFragment aiFragment = (AIFragment) this.target;
                    // Scrolling needs both a live binding and at least one message. With 5
                    // messages it scrolls to position 4, while an empty list would give -1, so
                    // that case returns early.
                    if (aiFragment.binding != null) {
                        ArrayList messages = aiFragment.messages;
                        if (messages == null || messages.isEmpty()) {
                            return;
                        }
                        ((app.binding.AIBinding) aiFragment.binding).messageList.scrollToPosition(messages.size() - 1);
                        return;
                    }
                    return;
                }
                case 27: {
                    AIData aiData = (AIData) this.target;
                    // The session starts with the data object itself and the content it reports
                    // for playback.
                    app.device.AiManagerHolder.instance.startSession(aiData, aiData.getPlayContent());
                    return;
                }
                case 28: {
                    app.device.report.AIChatCallback errorHandler = (app.device.report.AIChatCallback) this.target;
                    errorHandler.getClass();
                    // A fresh, empty AIData is paired with the network-error string passed through
                    // d_2.K, so the error goes through the same startSession path as normal AI
                    // data.
                    app.device.AiManagerHolder.instance.startSession(new AIData(), com.bumptech.glide.d_2.K(errorHandler.fragment.getString(R.string.hibt_network_error)));
                    return;
                }
                default: {
                    // Handles every kind not matched above; the target must be a HomeFragment,
                    // whose refresh spinner is stopped only if both binding and layout exist.
                    base.BaseFragment listFragment = (app.device.report.HomeFragment) this.target;
                    androidx.viewbinding.ViewBinding viewBinding = listFragment.binding;
                    if (viewBinding != null) {
                        SwipeRefreshLayout swipeRefreshLayout = ((app.binding.HomeBinding) viewBinding).refreshLayout;
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                            return;
                        }
                        return;
                    }
                    return;
                }
            }
        } catch (Throwable th) {
            // Rethrown as is, so callers see the original exception type rather than a wrapper.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions (such as from close() or reflection) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original throwable itself is thrown. The
        // RuntimeException return type is never produced and only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
