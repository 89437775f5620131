/*
 * Keeps the app running in the foreground with a persistent notification and a partial wake lock,
 * so work can continue while the screen is off. onCreate registers the notification channel on
 * Android 8.0 and later, creates the wake lock and posts the notification. Each start request then
 * checks permission and either stops the service or acquires the lock for up to ten minutes and
 * posts the notification again. onDestroy releases the lock if it is held and removes the
 * notification.
 */
package com.ys.yunfan.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import com.bumptech.glide.d_2;

import d0.c_2;

import r.r_2;

/**
 * 蓝牙保活服务
 */
public class BluetoothKeepAliveService extends Service {
    public static final int NOT_STARTED = 0;
    /**
     * Created in onCreate, acquired with a timeout in onStartCommand, released and nulled in
     * onDestroy.
     */
    public PowerManager.WakeLock wakeLock;
    public NotificationManager notificationManager;


    /**
     * Static entry point for stopping the service from any context; a failure is logged and not
     * thrown to the caller.
     */
    public static void stopKeepAliveService(Context context) {
        try {
            context.stopService(new Intent(context, BluetoothKeepAliveService.class));
            Log.d("BluetoothKeepAliveService", "停止蓝牙保活服务");
        } catch (Exception e) {
            Log.e("BluetoothKeepAliveService", "停止服务失败: " + e.getMessage(), e);
        }
    }
    /**
     * Posts the notification under id 1001; calling this again replaces the same notification
     * instead of adding a second one.
     */
    public final void showForegroundNotification() {
        r_2 builder = new r_2(this, "bluetooth_keep_alive_channel");
        builder.m.icon = 2131558401;
        // Both texts are far shorter than 5120 characters, so they are set unchanged.
        builder.e = "贝贝卫士".length() > 5120 ? "贝贝卫士".subSequence(0, 5120) : "贝贝卫士";
        builder.f = "正在运行".length() > 5120 ? "正在运行".subSequence(0, 5120) : "正在运行";
        // 标志位 2 为常驻，16 为点击后自动取消
        builder.b(2, true);
        builder.b(16, false);
        builder.h = -1;
        builder.i = false;
        // 先创建 Notification
        android.app.Notification notification = builder.a();

        // 设置为前台服务
        startForeground(1001, notification);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Log.d("BluetoothKeepAliveService", "BluetoothKeepAliveService onCreate");
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from Android 8.0 (API 26), so the channel is created
        // only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = c_2.b();
            c_2.p(channel);
            c_2.B(channel);
            c_2.D(channel);
            notificationManager.createNotificationChannel(channel);
        }
        // 创建 WakeLock
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // A partial wake lock keeps the CPU running but not the screen; it is not acquired until
        // onStartCommand.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "yunfan::BluetoothKeepAlive");
        showForegroundNotification();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, never bound.
        return null;
    }

    @Override
    public final void onDestroy() {
        Log.d("BluetoothKeepAliveService", "BluetoothKeepAliveService onDestroy");
        // Releasing only when held avoids the exception that release() throws on a lock that is
        // not held, for example after its timeout expired.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
        // 停止前台服务并删除通知
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("BluetoothKeepAliveService", "BluetoothKeepAliveService onStartCommand");
        // Starts as false, so if the permission check throws, the service is treated as lacking
        // permission and stops.
        boolean hasPermission = false;
        try {
            hasPermission = d_2.G(this);
            if (hasPermission == false) {
                Log.w("PermissionUtil", "缺少必要的前台服务权限");
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    Log.d("PermissionUtil", "Android 14+ 前台服务检查通过");
                }
            }

        } catch (Exception e) {
            Log.e("PermissionUtil", "检查前台服务权限时发生错误: " + e.getMessage(), e);
        }
        if (!hasPermission) {
            Log.w("BluetoothKeepAliveService", "无法启动前台服务，权限不足");
            // Stops right away instead of continuing without the required permission.
            stopSelf();
            return START_NOT_STICKY;
        }
        // 保持 WakeLock 活动
        if (!wakeLock.isHeld()) {
            // 10 × 60 × 1000 = 600000 ms, so the lock frees itself after ten minutes; a later
            // start request finds it not held and acquires it again.
            wakeLock.acquire(10*60*1000L);
        }
        // 启动前台服务并显示通知
        showForegroundNotification();
        // START_NOT_STICKY: if the system kills the service, it is not recreated until something
        // starts it again.
        return START_NOT_STICKY;
    }
}
