/*
 * Tests the screen-state service's wake lock by sending real screen broadcasts through the
 * application. The lock field is read once from the created instance, so the same lock object is
 * checked through every step, including after destroy.
 */
package com.ys.yunfan.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.PowerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

/** Screen off takes the shared wake lock, screen on lets it go, and so does the service's end. */
@RunWith(RobolectricTestRunner.class)
public class ScreenStateServiceTest {

    /**
     * The main looper is idled right after sending, so the service's receiver runs before the
     * caller's assertion.
     */
    static void send(String action) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(action));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void screenOffAcquiresScreenOnReleases() {
        ServiceController<ScreenStateService> controller = Robolectric.buildService(ScreenStateService.class).create();
        PowerManager.WakeLock lock = controller.get().screenWakeLock;
        // Creating the service alone takes no lock.
        assertFalse(lock.isHeld());

        send(Intent.ACTION_SCREEN_OFF);
        assertTrue(lock.isHeld());
        send(Intent.ACTION_SCREEN_ON);
        assertFalse(lock.isHeld());
        // A second screen-on with nothing held does no harm.
        send(Intent.ACTION_SCREEN_ON);
        assertFalse(lock.isHeld());
    }

    @Test
    public void destroyReleasesAHeldLockAndStopsListening() {
        ServiceController<ScreenStateService> controller = Robolectric.buildService(ScreenStateService.class).create();
        PowerManager.WakeLock lock = controller.get().screenWakeLock;
        send(Intent.ACTION_SCREEN_OFF);
        assertTrue(lock.isHeld());

        // Destroy must release a held lock. After it, a screen-off must no longer reach the
        // service, so the lock stays released.
        controller.destroy();
        assertFalse(lock.isHeld());
        send(Intent.ACTION_SCREEN_OFF);
        assertFalse(lock.isHeld());
    }
}
