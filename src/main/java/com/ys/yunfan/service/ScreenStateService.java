/*
 * Holds a partial wake lock for the lifetime of the service and hands it to two
 * ScreenStateReceiver instances, one registered for screen-off and one for screen-on broadcasts.
 * What the receivers do with the lock is left to them; onDestroy unregisters both and releases the
 * lock if it is still held.
 */
package com.ys.yunfan.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.PowerManager;

import com.ys.yunfan.service.receiver.ScreenStateReceiver;

public class ScreenStateService extends Service {
    /**
     * Both receivers are the same class; they differ only in the intent filter each is registered
     * with.
     */
    public ScreenStateReceiver screenOffReceiver;
    public ScreenStateReceiver screenOnReceiver;

    /**
     * A single lock is shared by both receivers, so a hold taken by one can be released by the
     * other.
     */
    public PowerManager.WakeLock screenWakeLock;
    public  ScreenStateService(){

    }
    @Override
    public final void onCreate() {
        super.onCreate();
        // 创建电源管理器
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        screenWakeLock = powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK, // 只保持CPU运行，不保持屏幕
                "yfapp::bluetoothwakelock"         // WakeLock标识
        );
        // Receivers are created after the wake lock because each needs the lock at construction.
        screenOffReceiver = new ScreenStateReceiver(screenWakeLock);
        screenOnReceiver = new ScreenStateReceiver(screenWakeLock);
        // 注册广播接收器
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        // These broadcasts are registered at runtime here while the service is alive.
        registerReceiver(screenOnReceiver, new IntentFilter(Intent.ACTION_SCREEN_ON));
    }

    @Override
    public final void onDestroy() {
        // 注销接收器
        if (screenOffReceiver != null) {
            // Each receiver was registered in onCreate, so unregistering it here balances that
            // registration.
            unregisterReceiver(screenOffReceiver);
        }
        if (screenOnReceiver != null) {
            unregisterReceiver(screenOnReceiver);
        }
        // Checked before release, since release() throws on a lock that is not held.
        if (screenWakeLock != null && screenWakeLock.isHeld()) {
            screenWakeLock.release();
        }
        super.onDestroy();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Not bindable; the service is only started.
        return null;
    }
}
