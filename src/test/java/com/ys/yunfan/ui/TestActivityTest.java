/*
 * Starts the sync test screen under Robolectric and idles the main looper once, so the work posted
 * during its start writes to the on-screen log. It then checks that the log reports the finished
 * initialisation and a fixed device address, and that the start button is shown.
 */
package com.ys.yunfan.ui;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ys.yunfan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The sync test screen starts the device data sync and logs what it does on the screen. */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Test
    public void startsTheSyncAndShowsItsLog() {
        ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class).setup();
        TestActivity activity = controller.get();
        ShadowLooper.idleMainLooper();
        String log = ((TextView) activity.findViewById(R.id.statusTextView)).getText().toString();
        // The log text is passed as the assertion message, so a failure prints the whole log.
        assertTrue(log, log.contains("设备数据缓存测试初始化完成"));
        assertTrue(log, log.contains("02:00:00:00:00:01"));
        assertTrue(activity.findViewById(R.id.startSyncButton).isShown());

        // The activity is taken through its whole lifecycle inside the test instead of being left
        // running.
        controller.pause().stop().destroy();
    }
}
