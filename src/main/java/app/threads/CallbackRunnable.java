/*
 * Runs one of many small callbacks chosen by kind, each casting payload to the type its case
 * expects, so a mismatched kind and payload fails with a ClassCastException when run. The cases
 * cover cleanup after a task is cancelled, network and request-context callbacks, serial draining
 * of a queue of runnables, streaming queued byte chunks as padded packets, advancing a playback
 * progress tracker, a battery-optimization check at most once per period, dismissing a dialog, and
 * a periodic refresh of device connection flags. Case 14 and the default branch repost this same
 * instance on a handler, so they keep running until their own conditions stop them.
 */
package app.threads;

import J.N;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.tencent.bugly.proguard.ak;
import com.tencent.bugly.proguard.au;
import com.tencent.bugly.proguard.au_2;
import com.tencent.bugly.proguard.d0_2;
import com.tencent.bugly.proguard.r_2;
import com.ttnet.org.chromium.base.PowerMonitor;
import com.ttnet.org.chromium.base.o_2;
import com.ttnet.org.chromium.net.AndroidCellularSignalStrength;
import com.ttnet.org.chromium.net.NetworkChangeNotifier;
import com.ttnet.org.chromium.net.NetworkChangeNotifierAutoDetect;
import com.ttnet.org.chromium.net.impl.CronetLibraryLoader;
import com.ttnet.org.chromium.net.impl.CronetUrlRequestContext;
import com.ttnet.org.chromium.net.impl.URLDispatch;
import com.ttnet.org.chromium.net.impl.VersionSafeCallbacks$UrlRequestStatusListener;
import com.ttnet.org.chromium.net.impl.i0_2;
import com.ttnet.org.chromium.net.impl.k0_2;
import com.ttnet.org.chromium.net.impl.l0_2;
import com.ttnet.org.chromium.net.impl.s_2;
import com.ys.yunfan.data.response.DeviceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

import app.common.ApiResponse;
import app.device.AiManager;
import app.device.BleScanManager;
import app.device.BleScannerHolder;
import app.device.DeviceManager;
import app.device.DeviceManagerHolder;
import app.device.MediaProgressTracker;
import app.device.PlaybackState;
import app.device.PlaybackTask;
import app.device.report.HomeFragment;
import app.errors.Failures;
import app.log.Logger2;
import app.ui.dialog.MessageDialog;
import app.work.ActionHolder;
import app.work.PreferenceStore;

public final class CallbackRunnable implements Runnable {
    /**
     * Selects the branch in run; values 0 to 16 have their own case and any other value takes the
     * default device-refresh branch.
     */
    public final int kind;
    public final Object payload;

    public CallbackRunnable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int i = 0;
        switch (this.kind) {
            case 0:
                // Posted by ThreadUtils.cancel; logs the current thread and removes the task from
                // ThreadUtils.runningTasks.
                BackgroundTask backgroundTask = (BackgroundTask) this.payload;
                backgroundTask.getClass();
                Log.e("ThreadUtils", "onCancel: " + Thread.currentThread());
                backgroundTask.unregister();
                return;
            case 1:
                Failures.raise(this.payload);
                throw null;
            case 2:
                au_2.a((au) this.payload);
                return;
            case 3:
                long currentTimeMillis = System.currentTimeMillis();
                r_2 reporter = (r_2) this.payload;
                // While the current time is still below r_2.b(reporter), a fresh runnable is
                // scheduled for the remaining gap plus 5000 ms; for example, a gap of 2000 ms
                // gives a 7000 ms delay. Otherwise the two calls below run.
                if (currentTimeMillis < r_2.b(reporter)) {
                    ak.a().a(new CallbackRunnable(3, reporter), (r_2.b(reporter) - currentTimeMillis) + 5000);
                    return;
                }
                reporter.a(3, false);
                reporter.a();
                return;
            case 4:
                // The static flag is cleared before acting, so this body runs at most once until
                // the flag is set again.
                if (o_2.d) {
                    o_2.d = false;
                    if (((o_2) this.payload).b != null) {
                        Context context2 = com.bytedance.common.wschannel.utils.a_2.c;
                        if (com.bumptech.glide.c_2.f(context2)) {
                            Intent intent = new Intent();
                            intent.setAction(PowerMonitor.f);
                            if (!TextUtils.isEmpty(PowerMonitor.i)) {
                                intent.setPackage(PowerMonitor.i);
                            }
                            // A failed broadcast is only printed and does not stop the native call
                            // that follows.
                            try {
                                context2.sendBroadcast(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        N.MBffe1lF();
                        return;
                    }
                    return;
                }
                return;
            case 5:
                new com.ttnet.org.chromium.net.a_2((AndroidCellularSignalStrength) this.payload);
                return;
            case 6:
                NetworkChangeNotifier networkChangeNotifier = (NetworkChangeNotifier) this.payload;
                networkChangeNotifier.b(networkChangeNotifier.d, networkChangeNotifier.getCurrentDefaultNetId());
                return;
            case 7:
                NetworkChangeNotifierAutoDetect networkChangeNotifierAutoDetect = (NetworkChangeNotifierAutoDetect) this.payload;
                // A set flag is consumed to skip exactly one call to e().
                if (networkChangeNotifierAutoDetect.l) {
                    networkChangeNotifierAutoDetect.l = false;
                } else {
                    networkChangeNotifierAutoDetect.e();
                }
                return;
            case 8:
                ((VersionSafeCallbacks$UrlRequestStatusListener) this.payload).onStatus(-1);
                return;
            case 9:
                CronetLibraryLoader.a();
                PowerMonitor.l = ((CronetUrlRequestContext) this.payload).E;
                PowerMonitor.a();
                // The native call is made while holding the context's lock object.
                synchronized (((CronetUrlRequestContext) this.payload).a_5) {
                    N.Mdu$OLLN(((CronetUrlRequestContext) this.payload).d, (CronetUrlRequestContext) this.payload);
                }
                return;
            case 10:
                ((URLDispatch) this.payload).d.b = false;
                return;
            case 11:
                l0_2 connectionState = (l0_2) ((d0_2) this.payload).c;
                i0_2 executor = connectionState.c;
                s_2 coroutineException = connectionState.p;
                String str = connectionState.q;
                executor.getClass();
                executor.b(new ApiResponse(executor, coroutineException, str, 10, i));
                return;
            case 12: {
                Runnable runnable;
                // Serial drain: d marks a drain in progress, so a second run while one is active
                // returns at once. Each poll happens under the lock on c and sets d to whether an
                // item was found, so d clears exactly when the queue runs empty.
                synchronized (((k0_2) this.payload).c) {
                    if (((k0_2) this.payload).d) {
                        return;
                    }
                    runnable = (Runnable) ((k0_2) this.payload).c.pollFirst();
                    ((k0_2) this.payload).d = runnable != null;
                }
                while (runnable != null) {
                    try {
                        runnable.run();
                    } catch (Throwable error) {
                        // If a runnable throws, the flag is cleared and b is resubmitted to a so
                        // the remaining items still get drained, and then the error is rethrown; a
                        // rejected resubmission is ignored.
                        synchronized (((k0_2) this.payload).c) {
                            ((k0_2) this.payload).d = false;
                            try {
                                ((k0_2) this.payload).a.execute(((k0_2) this.payload).b);
                            } catch (RejectedExecutionException unused) {
                            }
                        }
                        throw error;
                    }
                    synchronized (((k0_2) this.payload).c) {
                        runnable = (Runnable) ((k0_2) this.payload).c.pollFirst();
                        ((k0_2) this.payload).d = runnable != null;
                    }
                }
                return;
            }
            case 13:
                AiManager aiManager = (AiManager) this.payload;
                Log.i("AIManager", "数据总量:" + aiManager.encodeQueue.size());
                // Loops until the thread is interrupted or ttsState becomes 0; while it is 2 the
                // loop keeps checking without sending.
                while (!Thread.currentThread().isInterrupted()) {
                    int playState = aiManager.ttsState;
                    if (playState == 0) {
                        break;
                    }
                    if (playState == 2) {
                        continue;
                    }
                    ArrayList<byte[]> chunks = new ArrayList<>();
                    int total = 0;
                    // Merges up to four queued chunks per packet; when the queue is empty nothing
                    // is sent on that pass.
                    for (int n = 0; n < 4; n++) {
                        byte[] chunk = (byte[]) aiManager.encodeQueue.poll();
                        if (chunk == null) {
                            break;
                        }
                        chunks.add(chunk);
                        total += chunk.length;
                    }
                    if (!chunks.isEmpty()) {
                        byte[] merged = new byte[total];
                        int offset = 0;
                        for (byte[] chunk : chunks) {
                            System.arraycopy(chunk, 0, merged, offset, chunk.length);
                            offset += chunk.length;
                        }
                        // Layout is two header bytes followed by the merged data, zero-padded.
                        // Example: chunks of 40 and 60 bytes give total 100 and length 102, padded
                        // to 162; a total of 200 gives 202 bytes with no padding.
                        int packetLength = total + 2;
                        byte[] packet = new byte[packetLength];
                        packet[0] = 13;
                        packet[1] = -3;
                        System.arraycopy(merged, 0, packet, 2, total);
                        // packets are padded to at least 162 bytes
                        if (packetLength < 162) {
                            byte[] padded = new byte[162];
                            System.arraycopy(packet, 0, padded, 0, packetLength);
                            packet = padded;
                        }
                        aiManager.sendCommand(packet);
                        // A positive sendIntervalMs spaces packets apart by that many
                        // milliseconds.
                        if (aiManager.sendIntervalMs > 0) {
                            try {
                                Thread.sleep(((AiManager) this.payload).sendIntervalMs);
                            } catch (InterruptedException unused) {
                            }
                        }
                    }
                }
                Log.i("AIManager", "数据发送完毕，结束播报");
                return;
            case 14:
                MediaProgressTracker mediaProgressTracker = (MediaProgressTracker) this.payload;
                // Position is the time elapsed since lastPosition, capped at duration; for
                // example, 1500 ms elapsed with a 1000 ms duration gives 1000, which ends playback
                // on this tick.
                if (mediaProgressTracker.running.get()) {
                    if (mediaProgressTracker.running.get()) {
                        mediaProgressTracker.position.set(Math.min(System.currentTimeMillis() - mediaProgressTracker.lastPosition, mediaProgressTracker.duration));
                    }
                    if (mediaProgressTracker.callback != null) {
                        mediaProgressTracker.handler.post(new PlaybackTask(mediaProgressTracker, 1));
                    }
                    // On reaching the end: stop, pin the position to duration, set STOPPED, and
                    // cancel any pending reset task. Then either post PlaybackTask kind 0 after
                    // intervalMs or, when intervalMs is 0 or less, post kind 2 if a callback
                    // exists.
                    if (mediaProgressTracker.position.get() >= mediaProgressTracker.duration) {
                        mediaProgressTracker.running.set(false);
                        mediaProgressTracker.position.set(mediaProgressTracker.duration);
                        mediaProgressTracker.setState(PlaybackState.STOPPED);
                        CallbackRunnable resetTask = mediaProgressTracker.resetTask;
                        if (resetTask != null) {
                            mediaProgressTracker.handler.removeCallbacks(resetTask);
                            mediaProgressTracker.resetTask = null;
                        }
                        long j = mediaProgressTracker.intervalMs;
                        if (j > 0) {
                            mediaProgressTracker.handler.postDelayed(new PlaybackTask(mediaProgressTracker, 0), j);
                            return;
                        }
                        System.out.println(">>>>>>>>>结束播放");
                        if (mediaProgressTracker.callback != null) {
                            mediaProgressTracker.handler.post(new PlaybackTask(mediaProgressTracker, 2));
                            return;
                        }
                        return;
                    }
                    // Not finished yet, so it reposts itself 100 ms later.
                    mediaProgressTracker.handler.postDelayed(this, 100);
                    return;
                }
                return;
            case 15:
                ActionHolder actionHolder = (ActionHolder) this.payload;
                // A missing stored time reads as 0, so the first run checks. Each check stores its
                // boolean result and saves the current time, which makes later runs return early
                // until more than 86400000 ms have passed.
                if (((Context) actionHolder.context) != null) {
                    long lastCheck = ((SharedPreferences) PreferenceStore.getInstance().preferences).getLong("battery_optimization_last_check_time", 0);
                    long currentTimeMillis2 = System.currentTimeMillis();
                    // checks at most once a day
                    if (currentTimeMillis2 - lastCheck <= 86400000) {
                        return;
                    }
                    if (!ActionHolder.isBatteryOptimizationIgnored((Context) actionHolder.context)) {
                        Logger2.log("BatteryOptimizationManager", "检测到应用未在电池优化白名单中，需要引导用户设置");
                        PreferenceStore.getInstance().putBoolean("battery_optimization_checked", false);
                    } else {
                        Logger2.log("BatteryOptimizationManager", "应用已在电池优化白名单中");
                        PreferenceStore.getInstance().putBoolean("battery_optimization_checked", true);
                    }
                    PreferenceStore store = PreferenceStore.getInstance();
                    ((SharedPreferences.Editor) store.editor).putLong("battery_optimization_last_check_time", currentTimeMillis2);
                    ((SharedPreferences.Editor) store.editor).apply();
                    return;
                }
                return;
            case 16:
                ((MessageDialog) this.payload).U(false, false);
                return;
            default:
                // Compares each device's stored connected flag with whether its MAC equals the
                // connected device's address. That address counts as empty when no device is
                // connected or the adapter is disabled. Only rows whose flag changed are updated
                // and notified.
                HomeFragment home = (HomeFragment) this.payload;
                if (home.isAdded() && home.getActivity() != null) {
                    BluetoothDevice connectedDevice = RCSPController.getInstance().getBluetoothManager().getConnectedDevice();
                    HashMap map = DeviceManager.devicesByMac;
                    List devs = DeviceManagerHolder.instance.deviceList;

                    if (devs != null && !devs.isEmpty()) {
                        String connMac;
                        if (connectedDevice != null) {
                            HashSet listeners = BleScanManager.listeners;
                            if (BleScannerHolder.instance.adapter.isEnabled()) {
                                connMac = connectedDevice.getAddress();
                            } else {
                                connMac = "";
                            }
                        } else {
                            connMac = "";
                        }
                        for (int update = 0; update < devs.size(); update++) {
                            DeviceInfo cur = (DeviceInfo) devs.get(update);
                            boolean wasConnected = cur.isConnected();
                            boolean isNowConnected = cur.getMac().equals(connMac);
                            if (wasConnected != isNowConnected) {
                                cur.setConnected(isNowConnected);
                                home.deviceAdapter.notifyItemChanged(update);
                            }
                        }
                    }
                }
                // Reposts whether or not the fragment is added, so a skipped tick still schedules
                // the next one 3000 ms later.
                home.mainHandler.postDelayed(this, 3000);
                return;
        }
    }

    public CallbackRunnable(int x, Object object, int i) {
        this.kind = x;
        this.payload = object;
    }
}
