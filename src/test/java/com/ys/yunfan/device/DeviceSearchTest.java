/*
 * Tests the search screen opened from the home grid's add tile, with both simulated devices in
 * reach unless a test moves them out. The tests step looper time through the 20 s scan window.
 * They read the status label and the result list, laid out so view holders exist. Then they either
 * tap a result to connect and check the hand-off to DocumentBindingActivity, or rescan after an
 * empty search.
 */
package com.ys.yunfan.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.sim.SimulatedDevice;
import com.ys.yunfan.R;
import com.ys.yunfan.StartApp;
import com.ys.yunfan.ui.DeviceSearchActivity;
import com.ys.yunfan.ui.DocumentBindingActivity;
import com.ys.yunfan.ui.HomeActivity;

import app.binding.LinearListBinding;
import app.device.BleScannerHolder;
import app.device.DeviceManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Search from the home add tile: two devices found, the 20 s stop, a second search, connect and on to binding. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class DeviceSearchTest extends DeviceTestBase {

    static String label(DeviceSearchActivity search) {
        return ((LinearListBinding) search.binding).label.getText().toString();
    }

    /**
     * View holders exist only after layout, so the list is measured and laid out before
     * findViewHolderForAdapterPosition is used.
     */
    static RecyclerView results(DeviceSearchActivity search) {
        return laidOut(((LinearListBinding) search.binding).recyclerView);
    }

    @Test
    public void newUserFindsBothDevicesConnectsOneAndGoesOnToBinding() throws Exception {
        HomeActivity home = startApp();
        DeviceSearchActivity search = openSearch(home);
        assertEquals(search.getString(2131755533), label(search));
        assertTrue(search.animationView.isPlaying());

        // The two idles add up to the 20 s window, after which the scanner has stopped and the
        // label shows the finished text.
        idle(2000);
        idle(18000);
        StartApp.print(search);
        assertFalse(BleScannerHolder.instance.scanning);
        assertEquals(search.getString(2131755535), label(search));
        assertFalse(search.animationView.isPlaying());
        RecyclerView list = results(search);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 1 is device B, so the tap below connects B, not A.
        TextView mac = list.findViewHolderForAdapterPosition(1).itemView.findViewById(2131231622);
        assertEquals(MAC_B, mac.getText().toString());

        // A pending listener is told of the new device, and of each known one when Bluetooth goes off.
        int[] told = {0};
        // The count lives in an array slot because a lambda may only capture effectively final
        // locals.
        Runnable pending = () -> told[0]++;
        DeviceManager.pendingMacs.add(pending);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle(1000);
        assertEquals(1, told[0]);
        assertEquals(MAC_B, RCSPController.getInstance().getUsingDevice().getAddress());
        // Connecting finishes the search screen and starts DocumentBindingActivity with B's
        // address in its extras.
        assertTrue(search.isFinishing());
        Intent binding = shadowOf(search).getNextStartedActivity();
        assertEquals(DocumentBindingActivity.class.getName(), binding.getComponent().getClassName());
        assertTrue(binding.getExtras().toString().contains(MAC_B));
        // The app synced the device's clock on connect.
        assertEquals(3, SimulatedDevice.find(MAC_B).received.get(0)[0]);

        bluetooth(false);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        idle(500);
        // The count is the one call made on connecting plus one per entry in devicesByMac; with
        // two entries, told must reach 3.
        assertEquals(1 + DeviceManager.devicesByMac.size(), told[0]);
    }

    @Test
    public void nothingFoundThenATapOnTheAnimationSearchesAgain() throws Exception {
        // With every simulated device out of reach, the 20 s scan ends with no rows and the
        // empty-result label.
        for (SimulatedDevice device : SimulatedDevice.all()) {
            device.inReach = false;
        }
        HomeActivity home = startApp();
        DeviceSearchActivity search = openSearch(home);
        idle(20000);
        StartApp.print(search);
        assertEquals(search.getString(2131755534), label(search));
        assertEquals(0, results(search).getAdapter().getItemCount());

        SimulatedDevice.find(MAC_A).inReach = true;
        ((LinearListBinding) search.binding).container.performClick();
        idle(2000);
        assertEquals(search.getString(2131755533), label(search));
        assertEquals(1, results(search).getAdapter().getItemCount());
        idle(20000);
        StartApp.print(search);
        assertEquals(search.getString(2131755535), label(search));
    }
}
