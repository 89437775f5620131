/*
 * Runs one of many small, unrelated jobs on whatever thread executes it, choosing the job by the
 * integer taskId fixed at construction and reading its inputs from two untyped fields that each
 * case casts to the types it expects. Jobs include routing WebSocket channel service messages,
 * relaying pongs and incoming frames to channel clients, completing or failing work futures,
 * chaining serial executors, reporting missing cookies, wrapping runnables with a thread priority
 * or strict-mode policy, delivering HTTP callbacks and updating UI widgets. Callers construct an
 * instance and then post or execute it; if the arguments do not match the types a case expects,
 * run() throws ClassCastException.
 */
package android.support.v4.media;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.h_2;
import androidx.appcompat.widget.m_2;
import androidx.appcompat.widget.v_2;
import androidx.work.Worker;

import anet.channel.appmonitor.AppMonitor;
import anet.channel.statist.CookieMonitorStat;
import anet.channel.util.ALog;
import anet.channel.util.HttpUrl;

import api.ApiService;

import boot.ConnectTrigger;

import bytes.ByteFrame;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.wschannel.WsChannelSettings;
import com.bytedance.common.wschannel.channel.IWsChannelClient;
import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.github.gzuliyujiang.dialog.ModalDialog;
import com.luck.picture.lib.magical.MagicalView;

import common.NetworkStatus;
import common.WorkEntry;

import concurrent.ListenableResult;

import cookie.ThreadContextKt;

import coroutine.ReportDataHandler;

import foreground.ConstraintDispatcher;

import futures.CancelledState;
import futures.PendingResult;

import heartbeat.PingMonitor;

import http.CallbackRelay;
import http.HttpResult;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import menu.MenuHolder;
import menu.MenuListener;

import picker.PreviewFragment;
import picker.SelectorFragment;

import recreation.RecreateCallbacks;
import recreation.RecreateHelper;

import scheduling.CookieRecord;
import scheduling.DelayedScheduler;

import socket.SocketHandle;

import state.ToastState;

import support.Helpers;

import tasks.MultiArgRunnable;

import threading.GuardedThreadFactory;

import app.threads.BackgroundTask;

import toast.ToastManager;

import tracking.ConstraintJobs;

import utils.ExceptionHandling;
import utils.ForegroundUpdateTask;
import utils.SerialRunner;

import work.CoroutineException;
import work.ForegroundDetails;
import work.ForegroundUpdater;
import work.WorkResult;

import worker.SettingsFragment;
import worker.WorkProcessor;

import wsclient.ClientCallbacks;
import wsclient.SocketClient;
import wsclient.SocketListener;

/** Runnable whose work is chosen by {@code taskId}. */
public final class MultiTaskRunnable implements Runnable {
    /**
     * Selects the switch branch in run(); cases cover 0 to 28, and any other value, negative ones
     * included, falls to the default branch, which shows a toast.
     */
    public final int taskId;
    /**
     * Its type depends entirely on taskId: the same field holds a service, a fragment, a string or
     * a runnable, depending on the case that reads it.
     */
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Parameters map straight to fields in their written order: the first Object becomes firstArg
     * and the last becomes secondArg.
     */
    public MultiTaskRunnable(Object obj, int i, Object obj2) {
        this.taskId = i;
        this.firstArg = obj;
        this.secondArg = obj2;
    }

    /**
     * Swapped mapping: new MultiTaskRunnable(a, b, 3) stores b in firstArg and a in secondArg, so
     * case 3 reads the Application from a and the callbacks from b.
     */
    public MultiTaskRunnable(Object obj, Object obj2, int i) {
        this.taskId = i;
        this.secondArg = obj;
        this.firstArg = obj2;
    }

    /**
     * Dispatches the Message in secondArg to the channel service in firstArg by message.what: 0
     * and 4 take an app parcelable from "ws_app", 1 stops one channel, 2 and 3 fan a state out to
     * every client, 5 and 10 send a payload, and 9 broadcasts connection state; all other codes
     * are ignored. Everything after the first lookups sits in one try, so a failure in any branch
     * is printed and swallowed instead of escaping to the thread running this task.
     */
    private void handleMessage() {
        boolean isRetry;
        com.bytedance.common.wschannel.server.b_2 service = (com.bytedance.common.wschannel.server.b_2) this.firstArg;
        Message message = (Message) this.secondArg;
        if (message.what != 1) {
            service.h.getClass();
        }
        service.getClass();
        try {
            int what = message.what;
            if (what == 0) {
                // The bundle needs an application class loader before getParcelable can rebuild
                // the app's own Parcelable classes; the same step is repeated in every branch that
                // reads a parcelable.
                message.getData().setClassLoader(com.bytedance.common.wschannel.model.c_2.class.getClassLoader());
                Parcelable app = message.getData().getParcelable("ws_app");
                // The instanceof test also covers a missing key, because getParcelable then
                // returns null and null never passes instanceof.
                if (app instanceof com.bytedance.common.wschannel.app.a_2) {
                    service.d((com.bytedance.common.wschannel.app.a_2) app);
                    service.c(99);
                }
            } else if (what == 1) {
                message.getData().setClassLoader(com.bytedance.common.wschannel.model.c_2.class.getClassLoader());
                Parcelable connection = message.getData().getParcelable("ws_app");
                if (connection instanceof com.bytedance.common.wschannel.model.a_2) {
                    // Stopping a channel removes its id from three maps; only the client-map
                    // removal runs while holding service.c's monitor, and the client removed
                    // there, if any, is destroyed.
                    int channelId = ((com.bytedance.common.wschannel.model.a_2) connection).a;
                    ((Map) service.f.b).remove(Integer.valueOf(channelId));
                    service.d.getClass();
                    IWsChannelClient removedClient = null;
                    synchronized (service.c) {
                        removedClient = (IWsChannelClient) ((Map) service.f.c).remove(Integer.valueOf(channelId));
                    }
                    if (removedClient != null) {
                        if (Logger.debug()) {
                            Logger.d("WsChannelService", "stopConnection,channelId = " + channelId);
                        }
                        removedClient.destroy();
                    }
                    ((Map) service.f.d).remove(Integer.valueOf(channelId));
                    // The follow-up message with code 8 is posted one second later even when no
                    // client was registered, in which case it carries null.
                    Message destroyMessage = service.a.obtainMessage(8, removedClient);
                    service.a.sendMessageDelayed(destroyMessage, 1000L);
                }
            } else if (what == 2) {
                int appState = message.arg1;
                if (Logger.debug()) {
                    Logger.d("WsChannelService", "appState = " + appState);
                }
                // Only arg1 == 1 stores true; every other value, including 0 or 2, stores false.
                service.i = appState == 1;
                service.e.getClass();
                service.h.getClass();
                Collection<IWsChannelClient> clients = (Collection<IWsChannelClient>) ((Map) service.f.c).values();
                // When state reporting is enabled, the encoded bytes from service.b() are computed
                // once and sent to every client; a client that throws is printed and skipped, so
                // the rest still receive the bytes.
                if (WsChannelSettings.inst(service.b).isReportAppStateEnable()) {
                    byte[] stateBytes = service.b();
                    for (IWsChannelClient client : clients) {
                        try {
                            client.sendMessage(stateBytes);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // A second pass over the client map's values notifies each non-null client through
                // onAppStateChanged, after any byte report has been sent.
                for (IWsChannelClient client : (Collection<IWsChannelClient>) ((Map) service.f.c).values()) {
                    if (client != null) {
                        client.onAppStateChanged(appState);
                    }
                }
            } else if (what == 3) {
                int networkState = message.arg1;
                if (Logger.debug()) {
                    Logger.d("WsChannelService", "networkState = " + networkState);
                }
                service.e.getClass();
                service.h.getClass();
                for (IWsChannelClient client : (Collection<IWsChannelClient>) ((Map) service.f.c).values()) {
                    if (client != null) {
                        client.onNetworkStateChanged(networkState);
                    }
                }
            } else if (what == 4) {
                message.getData().setClassLoader(com.bytedance.common.wschannel.model.c_2.class.getClassLoader());
                Parcelable app = message.getData().getParcelable("ws_app");
                if (app instanceof com.bytedance.common.wschannel.app.a_2) {
                    service.a((com.bytedance.common.wschannel.app.a_2) app);
                }
            } else if (what != 10 && what != 5) {
                if (what == 9) {
                    com.bytedance.common.wschannel.server.h_2 connectionNotifier = service.e;
                    connectionNotifier.getClass();
                    Intent intent = new Intent();
                    intent.setAction("com.bytedance.article.wschannel.syncconnectstate");
                    // The connection values are copied into a new ArrayList, so the broadcast
                    // intent carries a snapshot taken at this moment.
                    intent.putParcelableArrayListExtra("connection", new ArrayList<>(((Map) connectionNotifier.b.d).values()));
                    connectionNotifier.d.i(intent);
                }
            } else {
                // Code 10 marks a resend of a message that already failed once; code 5 is a first
                // attempt.
                if (message.what != 10) {
                    isRetry = false;
                } else {
                    isRetry = true;
                }
                message.getData().setClassLoader(WsChannelMsg.class.getClassLoader());
                Parcelable payload = message.getData().getParcelable("payload");
                if (payload instanceof WsChannelMsg) {
                    WsChannelMsg msg = (WsChannelMsg) payload;
                    // A payload with a sequence id of zero or less gets the next value of the
                    // shared counter in service.g, so ids issued here start after whatever that
                    // counter already holds.
                    if (msg.getSeqId() <= 0) {
                        msg.setSeqId(service.g.incrementAndGet());
                    }
                    int channelId = msg.getChannelId();
                    // The int channel id is boxed to Integer for the map lookup, matching the
                    // boxed keys used when channels are removed.
                    IWsChannelClient client = (IWsChannelClient) ((Map) service.f.c).get(channelId);
                    if (isRetry) {
                        Logger.d("WsChannelService", "retry send msg");
                    }
                    boolean sent = false;
                    if (client != null) {
                        sent = client.sendMessage(com.bytedance.common.wschannel.converter.FrameConverter.encode(msg));
                        long retryDelay = WsChannelSettings.inst(service.b).getRetryDelay();
                        // Only a failed first attempt with a positive retry delay reschedules a
                        // copy of the message as code 10; a retry never reschedules, so each
                        // payload gets at most one retry.
                        if (!sent && !isRetry && retryDelay > 0) {
                            Message retryMessage = Message.obtain(message);
                            retryMessage.what = 10;
                            service.a.sendMessageDelayed(retryMessage, retryDelay);
                        }
                        // The outcome is reported exactly once per payload: at once on success, at
                        // once on failure when retries are disabled, otherwise after the retry.
                        // With a delay of 2000 ms and a failed first send, nothing is reported
                        // yet; if the resend two seconds later also fails, it is reported with
                        // false.
                        if (sent || retryDelay <= 0 || isRetry) {
                            service.e.a(msg, sent);
                        }
                    } else {
                        // When no client is registered for the channel, the payload is reported as
                        // not sent immediately and no retry is scheduled.
                        service.e.a(msg, false);
                    }
                    if (Logger.debug()) {
                        Logger.d("WsChannelService", "send payload success = " + sent);
                    }
                }
            }
        } catch (Throwable th) {
            // Any failure in the branches above ends here after being printed, so the message is
            // dropped.
            th.printStackTrace();
        }
    }

    @Override
    public final void run() {
        // Each case casts firstArg and secondArg to the types that job needs and returns on its
        // own.
        switch (this.taskId) {
            case 0:
                if (!j_2.b) {
                    Helpers.inspect(this.firstArg);
                    throw null;
                }
                ComponentName componentName = (ComponentName) this.secondArg;
                Objects.toString(componentName);
                Helpers.inspect(this.firstArg);
                throw null;
            case 1: {
                // shown starts at 1 and becomes 0 only when popup.b() returns false and popup.f is
                // null; only while it stays 1 is the popup stored in presenter.s.
                int shown = 1;
                m_2 presenter = (m_2) this.firstArg;
                MenuHolder menu = presenter.c;
                if (menu != null) {
                    MenuListener listener = menu.listener;
                    if (listener != null) {
                        // The menu's listener, if any, is notified before any popup work, whether
                        // or not the view is attached.
                        listener.onMenuChanged(menu);
                    }
                }
                View view = (View) presenter.h;
                // A null window token means the view is not attached to a window, so the popup
                // step is skipped entirely.
                if (view != null && view.getWindowToken() != null) {
                    h_2 popup = (h_2) this.secondArg;
                    if (!popup.b()) {
                        if (popup.f == null) {
                            shown = 0;
                        } else {
                            popup.d(0, 0, false, false);
                        }
                    }
                    if (shown != 0) {
                        presenter.s = popup;
                    }
                }
                // presenter.u is cleared on every path, including when the view is detached.
                presenter.u = null;
                return;
            }
            case 2:
                ((RecreateCallbacks) this.secondArg).target = this.firstArg;
                return;
            case 3:
                ((Application) this.secondArg).unregisterActivityLifecycleCallbacks((RecreateCallbacks) this.firstArg);
                return;
            case 4: {
                // Only a plain "Unable to stop" RuntimeException is rethrown; other failures are logged.
                RuntimeException failure;
                try {
                    // The three-argument stop method, which takes a reason string, is preferred;
                    // the two-argument legacy method is used only when it is null. Exceptions
                    // thrown inside the invoked method arrive wrapped in
                    // InvocationTargetException, which is not a RuntimeException, so they reach
                    // the Throwable branch and are only logged.
                    Method stopWithReason = RecreateHelper.performStopMethod;
                    if (stopWithReason != null) {
                        stopWithReason.invoke(this.secondArg, this.firstArg, Boolean.FALSE, "AppCompat recreation");
                        return;
                    }
                    RecreateHelper.performStopLegacyMethod.invoke(this.secondArg, this.firstArg, Boolean.FALSE);
                    return;
                } catch (RuntimeException e) {
                    failure = e;
                } catch (Throwable th) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th);
                    return;
                }
                // Because the class is compared exactly, a subclass such as IllegalStateException
                // with the message "Unable to stop ..." is still swallowed.
                if (failure.getClass() == RuntimeException.class && failure.getMessage() != null
                        && failure.getMessage().startsWith("Unable to stop")) {
                    throw failure;
                }
                return;
            }
            case 5: {
                // This case always throws, catches the IllegalStateException and fails the
                // PendingResult in secondArg with it; no foreground information is ever produced.
                Worker worker = (Worker) this.firstArg;
                try {
                    worker.getClass();
                    throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for \n `getForegroundInfo()`");
                } catch (Throwable th) {
                    ((PendingResult) this.secondArg).fail(th);
                    return;
                }
            }
            case 6:
                // Work starts only if resultFuture is not already cancelled; get() blocks until
                // the prerequisite future in secondArg finishes, and a failure there or in start()
                // fails resultFuture instead.
                if (!(((SettingsFragment) this.firstArg).resultFuture.state instanceof CancelledState)) {
                    try {
                        ((ListenableResult) this.secondArg).get();
                        CoroutineException.get().debug(SettingsFragment.TAG, "Starting work for " + ((SettingsFragment) this.firstArg).spec.label);
                        SettingsFragment settingsFragment = (SettingsFragment) this.firstArg;
                        // resultFuture is handed the future returned by worker.start() through
                        // completeWith.
                        settingsFragment.resultFuture.completeWith(settingsFragment.worker.start());
                    } catch (Throwable th) {
                        ((SettingsFragment) this.firstArg).resultFuture.fail(th);
                    }
                }
                return;
            case 7:
                try {
                    // get() blocks until the worker's future completes; a null result is logged as
                    // an error and leaves the stored result unchanged.
                    WorkResult workResult = (WorkResult) ((SettingsFragment) this.firstArg).resultFuture.get();
                    if (workResult == null) {
                        CoroutineException.get().error(SettingsFragment.TAG, ((SettingsFragment) this.firstArg).spec.label + " returned a null result. Treating it as a failure.");
                    } else {
                        CoroutineException.get().debug(SettingsFragment.TAG, ((SettingsFragment) this.firstArg).spec.label + " returned a " + workResult + ".");
                        ((SettingsFragment) this.firstArg).result = workResult;
                    }
                } catch (CancellationException e) {
                    CoroutineException logger = CoroutineException.get();
                    String tag = SettingsFragment.TAG;
                    // secondArg supplies the work label used in the cancellation and failure
                    // messages.
                    String text = ((String) this.secondArg) + " was cancelled";
                    // The cancellation is logged only when the logger's minimum level is at most
                    // 4, which is Log.INFO.
                    if (logger.minLevel <= 4) {
                        Log.i(tag, text, e);
                    }
                } catch (InterruptedException e) {
                    CoroutineException.get().errorWithCause(SettingsFragment.TAG, ((String) this.secondArg) + " failed because it threw an exception/error", e);
                } catch (ExecutionException e) {
                    CoroutineException.get().errorWithCause(SettingsFragment.TAG, ((String) this.secondArg) + " failed because it threw an exception/error", e);
                } finally {
                    ((SettingsFragment) this.firstArg).finish();
                }
                // finish() in the finally block runs on every path, including an unexpected
                // RuntimeException, which still propagates afterwards.
                return;
            case 8: {
                WorkEntry workEntry = (WorkEntry) this.secondArg;
                CoroutineException logger = CoroutineException.get();
                String tag = DelayedScheduler.TAG;
                // Logs the entry's id, then hands the WorkEntry to the scheduler held by the
                // DelayedScheduler in firstArg.
                logger.debug(tag, "Scheduling work " + workEntry.id);
                ((DelayedScheduler) this.firstArg).scheduler.schedule(workEntry);
                return;
            }
            case 9: {
                ConstraintDispatcher dispatcher = (ConstraintDispatcher) this.firstArg;
                String workId = (String) this.secondArg;
                // The running worker is looked up under the processor's lock; tracking starts only
                // if it is found and its spec is constrained.
                WorkProcessor processor = dispatcher.workManager.processor;
                WorkEntry workEntry = null;
                synchronized (processor.lock) {
                    SettingsFragment runningWork = processor.findWorker(workId);
                    if (runningWork != null) {
                        workEntry = runningWork.spec;
                    }
                }
                if (workEntry != null && workEntry.isConstrained()) {
                    synchronized (dispatcher.lock) {
                        // Both maps are updated under the dispatcher's lock with the same key, so
                        // each tracked spec stays paired with its tracking job.
                        dispatcher.trackedSpecs.put(ApiService.keyOf(workEntry), workEntry);
                        ReportDataHandler trackingJob = ConstraintJobs.listen(dispatcher.constraintsTracker, workEntry, dispatcher.taskExecutor.dispatcher, dispatcher);
                        dispatcher.trackingJobs.put(ApiService.keyOf(workEntry), trackingJob);
                    }
                }
                return;
            }
            case 10:
                try {
                    ((Runnable) this.firstArg).run();
                    return;
                } finally {
                    synchronized (((SerialRunner) this.secondArg).lock) {
                        ((SerialRunner) this.secondArg).scheduleNext();
                    }
                }
            case 11:
                // Skipped if the task's future is already cancelled; get() blocks for the worker's
                // ForegroundDetails, and a null value fails the future with IllegalStateException.
                if (!(((ForegroundUpdateTask) this.firstArg).future.state instanceof CancelledState)) {
                    try {
                        ForegroundDetails details = (ForegroundDetails) ((PendingResult) this.secondArg).get();
                        if (details == null) {
                            throw new IllegalStateException("Worker was marked important (" + ((ForegroundUpdateTask) this.firstArg).spec.label + ") but did not provide ForegroundInfo");
                        }
                        CoroutineException.get().debug(ForegroundUpdateTask.TAG, "Updating notification for " + ((ForegroundUpdateTask) this.firstArg).spec.label);
                        ForegroundUpdateTask task = (ForegroundUpdateTask) this.firstArg;
                        PendingResult taskFuture = task.future;
                        ForegroundUpdater updater = task.updater;
                        Context context = task.context;
                        UUID workId = task.worker.params.id;
                        ExceptionHandling exceptionHandling = (ExceptionHandling) updater;
                        exceptionHandling.getClass();
                        PendingResult updateFuture = new PendingResult();
                        // The notification update runs as a MultiArgRunnable with id 1 posted to
                        // the executor, and the task's future is then tied to updateFuture, so it
                        // completes only when that update does.
                        MultiArgRunnable update = new MultiArgRunnable(exceptionHandling, updateFuture, workId, details, context, 1);
                        exceptionHandling.taskExecutor.post(update);
                        taskFuture.completeWith(updateFuture);
                    } catch (Throwable th) {
                        ((ForegroundUpdateTask) this.firstArg).future.fail(th);
                    }
                }
                return;
            case 12: {
                CookieRecord record = ThreadContextKt.monitorRecord;
                if (record != null) {
                    try {
                        // A miss is reported only if the recorded cookie name is non-empty, its
                        // domain matches the URL host, and the non-empty cookie header lacks
                        // "name=". With name "sid", header "a=1; b=2" is reported with missType 1,
                        // while "sid=x" or an empty header reports nothing.
                        if (!TextUtils.isEmpty((String) record.cookieName) && HttpCookie.domainMatches((String) ThreadContextKt.monitorRecord.domain, HttpUrl.parse((String) this.secondArg).host()) && !TextUtils.isEmpty((String) this.firstArg) && !((String) this.firstArg).contains(((String) ThreadContextKt.monitorRecord.cookieName) + "=")) {
                            CookieMonitorStat cookieMonitorStat = new CookieMonitorStat((String) this.secondArg);
                            // The record fields are copied into the stat, which is then committed
                            // to AppMonitor; any exception during the check or the commit is
                            // logged, not thrown.
                            CookieRecord current = ThreadContextKt.monitorRecord;
                            cookieMonitorStat.cookieName = (String) current.cookieName;
                            cookieMonitorStat.cookieText = (String) current.cookieText;
                            cookieMonitorStat.setCookie = (String) current.setCookie;
                            cookieMonitorStat.missType = 1;
                            AppMonitor.getInstance().commitStat(cookieMonitorStat);
                        }
                        return;
                    } catch (Exception e) {
                        ALog.e("anet.CookieManager", "cookieMonitorReport error.", null, e, new Object[0]);
                        return;
                    }
                }
                return;
            }
            case 13:
                // Priority 10 is THREAD_PRIORITY_BACKGROUND; it is set on the current thread and
                // is not restored after the runnable returns.
                android.os.Process.setThreadPriority(10);
                ((Runnable) this.secondArg).run();
                return;
            case 14: {
                GuardedThreadFactory factory = (GuardedThreadFactory) this.firstArg;
                // With strictNetwork set, the policy is installed before the runnable starts, so
                // any network access on this thread crashes the process.
                if (factory.strictNetwork) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) this.secondArg).run();
                    return;
                } catch (Throwable th) {
                    // Throwables from the runnable are passed to the factory's error handler
                    // instead of propagating out of the thread.
                    factory.errorHandler.handleError(th);
                    return;
                }
            }
            case 15: {
                Logger.d("WsChannelSdk_ok", "----------onMessage--------");
                try {
                    // The frame is passed to handleFrame first; if that throws, the error is
                    // printed and the raw bytes are still delivered to the channel client when
                    // callbacks and a client exist.
                    SocketClient.handleFrame(((SocketListener) this.firstArg).client, ((ByteFrame) this.secondArg).toBytes());
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                ClientCallbacks callbacks = ((SocketListener) this.firstArg).client.callbacks;
                if (callbacks != null) {
                    ByteFrame frame = (ByteFrame) this.secondArg;
                    Logger.d("WsChannelSdk_ok", "onMessage() : " + frame.toString());
                    IWsChannelClient channelClient = callbacks.channelClient;
                    if (channelClient != null) {
                        channelClient.onMessage(frame.toBytes());
                        return;
                    }
                    return;
                }
                return;
            }
            // Text frames are converted to UTF-8 bytes before delivery; Java guarantees UTF-8
            // support, so the encoding exception branch only prints.
            case 16: {
                Logger.d("WsChannelSdk_ok", "----------onMessage--------");
                ClientCallbacks callbacks = ((SocketListener) this.firstArg).client.callbacks;
                if (callbacks != null) {
                    Helpers.logJoined("onMessage():", (String) this.secondArg, "WsChannelSdk_ok");
                    IWsChannelClient channelClient = callbacks.channelClient;
                    if (channelClient != null) {
                        try {
                            channelClient.onMessage(((String) this.secondArg).getBytes("UTF-8"));
                            return;
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    return;
                }
                return;
            }
            case 17: {
                SocketHandle socket = (SocketHandle) this.secondArg;
                SocketListener listener = (SocketListener) this.firstArg;
                SocketClient client = listener.client;
                // A pong from any socket other than the client's active one is ignored. Otherwise
                // exactly one waiter is reset: if the compensator's flag in c is set, it is
                // cleared and the runnable in g is removed from the handler in f; if not, the
                // heartbeat stops awaiting a pong and its timeout task is cancelled.
                if (socket == client.activeSocket) {
                    if (((AtomicBoolean) client.pingCompensator.c).get()) {
                        v_2 pingCompensator = listener.client.pingCompensator;
                        pingCompensator.getClass();
                        Logger.d("WsChannelSdk_ok", "After compensating for ping, received pong");
                        ((AtomicBoolean) pingCompensator.c).set(false);
                        ((Handler) pingCompensator.f).removeCallbacks((Runnable) pingCompensator.g);
                        return;
                    }
                    PingMonitor heartbeat = listener.client.heartbeat;
                    heartbeat.getClass();
                    Logger.d("WsChannelSdk_ok", "receive pong");
                    heartbeat.awaitingPong.set(false);
                    heartbeat.handler.removeCallbacks(heartbeat.timeoutTask);
                    return;
                }
                return;
            }
            case 18: {
                ((ConnectTrigger) this.secondArg).getClass();
                com.bytedance.common.wschannel.server.b_2 service = (com.bytedance.common.wschannel.server.b_2) this.firstArg;
                service.d.getClass();
                Map apps = Collections.emptyMap();
                service.h.getClass();
                if (apps != null) {
                    for (com.bytedance.common.wschannel.app.a_2 app : (Collection<com.bytedance.common.wschannel.app.a_2>) apps.values()) {
                        if (app != null) {
                            service.d(app);
                            service.c(98);
                        }
                    }
                    return;
                }
                return;
            }
            case 19:
                // Delegates to handleMessage, which unpacks a service and Message pair.
                handleMessage();
                return;
            case 20: {
                com.bytedance.common.wschannel.server.b_2 service = (com.bytedance.common.wschannel.server.b_2) this.firstArg;
                ((IWsChannelClient) this.secondArg).sendMessage(service.b());
                return;
            }
            case 21: {
                com.bytedance.common.wschannel.server.k_2 receiver = (com.bytedance.common.wschannel.server.k_2) this.firstArg;
                Context context = (Context) this.secondArg;
                receiver.getClass();
                try {
                    // Refreshes the static enabled flag from settings; if reading settings throws,
                    // the error is ignored and the previous flag value is kept.
                    boolean enabled = WsChannelSettings.inst(context).isEnable();
                    if (enabled != com.bytedance.common.wschannel.server.k_2.d) {
                        com.bytedance.common.wschannel.server.k_2.d = enabled;
                    }
                } catch (Throwable ignored) {
                }
                if (com.bytedance.common.wschannel.server.k_2.d) {
                    try {
                        if (Logger.debug()) {
                            Logger.d("WsChannelReceiver", "ConnectivityReceiver");
                        }
                        boolean connected = NetworkStatus.isConnected(context);
                        int networkType = NetworkStatus.networkType(context);
                        // Maps connectivity to a number: disconnected gives 2 whatever the type,
                        // type 5 gives 3, type 1 gives 1, and any other connected type gives 4;
                        // for example, connected with type 1 yields 1.
                        int networkState = 4;
                        if (!connected) {
                            networkState = 2;
                        } else if (5 == networkType) {
                            networkState = 3;
                        } else if (1 == networkType) {
                            networkState = 1;
                        }
                        Message stateMessage = Message.obtain();
                        // Code 3 is the same code handleMessage treats as a network state change;
                        // any exception while building or handing off the message ends the job
                        // silently.
                        stateMessage.what = 3;
                        stateMessage.arg1 = networkState;
                        receiver.a.handleMsg(stateMessage);
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                }
                return;
            }
            case 22: {
                com.bytedance.common.wschannel.utils.WsThreadFactory threadFactory = (com.bytedance.common.wschannel.utils.WsThreadFactory) this.firstArg;
                // Same priority change as case 13, but failures in the runnable are logged with
                // the factory's thread name instead of propagating.
                android.os.Process.setThreadPriority(10);
                try {
                    ((Runnable) this.secondArg).run();
                    return;
                } catch (Throwable th) {
                    Logger.e("d", "WsThreadFactory error when running in thread " + threadFactory.threadName, th);
                    return;
                }
            }
            case 23: {
                CallbackRelay relay = (CallbackRelay) this.firstArg;
                // Cancellation is checked at delivery time, so a call cancelled after its response
                // arrived gets onFailure with "Canceled" instead of onResponse.
                if (relay.call.rawCall.isCanceled()) {
                    relay.callback.onFailure(relay.call, new IOException("Canceled"));
                    return;
                } else {
                    relay.callback.onResponse(relay.call, (HttpResult) this.secondArg);
                    return;
                }
            }
            case 24: {
                CallbackRelay relay = (CallbackRelay) this.firstArg;
                // Forwards the Throwable in secondArg to the callback's onFailure, together with
                // the relay's call.
                relay.callback.onFailure(relay.call, (Throwable) this.secondArg);
                return;
            }
            case 25:
                ((ModalDialog) this.firstArg).e.setText((CharSequence) this.secondArg);
                return;
            case 26: {
                SelectorFragment selectorFragment = (SelectorFragment) this.firstArg;
                ArrayList items = (ArrayList) this.secondArg;
                selectorFragment.onItemsLoaded(items);
                return;
            }
            case 27: {
                MagicalView magicalView = ((PreviewFragment) this.firstArg).magicalView;
                int[] size = (int[]) this.secondArg;
                // secondArg must hold at least two ints: index 0 and index 1 are passed on in that
                // order, with false as the third argument.
                magicalView.changeRealScreenHeight(size[0], size[1], false);
                return;
            }
            case 28: {
                BackgroundTask backgroundTask = (BackgroundTask) this.firstArg;
                Throwable error = (Throwable) this.secondArg;
                backgroundTask.getClass();
                // Logs the failure and then unregisters the task; the error is not rethrown.
                Log.e("ThreadUtils", "onFail: ", error);
                backgroundTask.unregister();
                return;
            }
            default: {
                // Reached for every taskId not matched above: firstArg is the text and secondArg
                // the context. The toast is built from the application context with duration 0
                // (Toast.LENGTH_SHORT), and the text is stored in ToastState.lastText only after
                // the toast is shown.
                ToastManager.getInstance();
                Context applicationContext = ((Context) this.secondArg).getApplicationContext();
                String text = (String) this.firstArg;
                Toast.makeText(applicationContext, text, 0).show();
                ToastState.lastText = text;
                return;
            }
        }
    }
}
