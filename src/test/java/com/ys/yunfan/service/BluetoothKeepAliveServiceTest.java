/*
 * Checks how the keep-alive service starts under Robolectric, in two cases. With both
 * foreground-service permissions granted, it must post an ongoing notification on its own channel,
 * hold its wake lock and keep running until it is stopped. With the connected-device permission
 * denied, it must stop itself and hold no lock. In both cases only create() runs through the
 * controller, and onStartCommand is called by hand and must return START_NOT_STICKY.
 */
package com.ys.yunfan.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowService;

/** The keep-alive service runs in the foreground with its notification and a timed wake lock. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothKeepAliveServiceTest {

    @Test
    public void postsItsNotificationAndHoldsTheWakeLock() {
        // The permissions are granted before the service is created; the second test shows that
        // the outcome changes when one of them is denied.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.FOREGROUND_SERVICE, Manifest.permission.FOREGROUND_SERVICE_CONNECTED_DEVICE);
        ServiceController<BluetoothKeepAliveService> controller = Robolectric.buildService(BluetoothKeepAliveService.class).create();
        BluetoothKeepAliveService service = controller.get();
        // The call uses a null intent, flags 0 and start id 1, so the service has to cope with
        // being started without an intent.
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(null, 0, 1));

        ShadowService shadow = shadowOf(service);
        Notification notification = shadow.getLastForegroundNotification();
        assertNotNull(notification);
        // The notification id, the channel id and the small-icon resource are fixed values;
        // changing any of them in the service breaks these checks.
        assertEquals(1001, shadow.getLastForegroundNotificationId());
        assertEquals("bluetooth_keep_alive_channel", notification.getChannelId());
        assertEquals(2131558401, notification.getSmallIcon().getResId());
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        NotificationManager manager = (NotificationManager) service.getSystemService(Service.NOTIFICATION_SERVICE);
        // The channel must be registered with the NotificationManager, not only named on the
        // notification.
        assertNotNull(manager.getNotificationChannel("bluetooth_keep_alive_channel"));
        assertTrue(service.wakeLock.isHeld());
        assertFalse(shadow.isStoppedBySelf());

        // The stop goes through the static helper with the application context, followed by
        // destroy; after that the service must have left the foreground.
        BluetoothKeepAliveService.stopKeepAliveService(RuntimeEnvironment.getApplication());
        controller.destroy();
        assertTrue(shadow.isForegroundStopped());
    }

    @Test
    public void withoutTheForegroundPermissionItStopsItself() {
        // Only the connected-device permission is denied; FOREGROUND_SERVICE keeps whatever state
        // the shadow application gives it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.FOREGROUND_SERVICE_CONNECTED_DEVICE);
        ServiceController<BluetoothKeepAliveService> controller = Robolectric.buildService(BluetoothKeepAliveService.class).create();
        BluetoothKeepAliveService service = controller.get();
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(null, 0, 1));
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertFalse(service.wakeLock.isHeld());
    }
}
