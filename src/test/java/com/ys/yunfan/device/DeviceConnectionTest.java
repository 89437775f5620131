/*
 * Robolectric tests that follow one bound device through its connection life cycle, against
 * simulated devices and an in-process server. Each test starts from DeviceTestBase's
 * connectFromCard or startApp. It then reads three kinds of state: the device RCSPController has
 * in use, the frames the simulated device received, and the services the shadowed Application
 * started or stopped. commands and keepAliveRunning read the last two. idle moves looper time
 * forward so scans, server answers and frames arrive before each assertion.
 */
package com.ys.yunfan.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.sim.SimulatedDevice;
import com.ys.yunfan.R;
import com.ys.yunfan.StartApp;
import com.ys.yunfan.service.BluetoothKeepAliveService;
import com.ys.yunfan.ui.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiHolder;
import app.binding.DeviceDetailBinding;
import app.device.HistoryStore;
import app.ui.dialog.ConfirmDialogFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A bound device: connect from its card, settings pushed on connect, auto-connect, disconnect, link loss, Bluetooth off, unbind. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class DeviceConnectionTest extends DeviceTestBase {

    /**
     * Turns each frame the device received, in order, into its first byte as an unsigned value
     * 0..255, so a frame starting with 0xFB gives 251 rather than -5; an empty frame gives -1,
     * which can never equal a real command byte.
     */
    static List<Integer> commands(String mac) {
        List<Integer> out = new ArrayList<>();
        for (byte[] frame : SimulatedDevice.find(mac).received) {
            out.add(frame.length == 0 ? -1 : frame[0] & 0xFF);
        }
        return out;
    }

    /**
     * True if any service start Robolectric recorded for the application targeted
     * BluetoothKeepAliveService; it reads starts only, so a later stop does not make it false.
     */
    static boolean keepAliveRunning() {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent started : shadowOf(app).getAllStartedServices()) {
            if (started.getComponent().getClassName().equals(BluetoothKeepAliveService.class.getName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void tappingTheCardConnectsPushesTheSettingsAndShowsTheBattery() throws Exception {
        HomeActivity home = connectFromCard();
        StartApp.print(home);
        assertEquals(MAC_A, RCSPController.getInstance().getUsingDevice().getAddress());
        // Connecting moves the pager to item 5; the detail page read below belongs to
        // mineFragment.
        assertEquals(5, home.binding.viewPager.getCurrentItem());
        DeviceDetailBinding page = (DeviceDetailBinding) home.mineFragment.binding;
        assertEquals("护眼仪A", page.deviceNameText.getText().toString());
        // Only the prefix is checked, so the battery level passes whatever unit or spacing follows
        // the 80.
        assertTrue(page.percentText.getText().toString().startsWith("80"));
        assertEquals(View.VISIBLE, page.connectedView.getVisibility());
        // Settings pushed on connect: time, the five eye-protect slots, distance, frequency, angle.
        List<Integer> sent = commands(MAC_A);
        // Only the first command's place is fixed; the five 0x0B frames and 0x0E/0x0F are checked
        // by count and presence, so the rest may come in any order.
        assertEquals(Integer.valueOf(3), sent.get(0));
        assertEquals(5, java.util.Collections.frequency(sent, 0x0B));
        assertTrue(sent.contains(0x0E) && sent.contains(0x0F));
        // The keep-alive service runs while connected, with its notification.
        assertTrue(keepAliveRunning());
        // Connecting from the card also marks A for auto-connect, which is what lets the next
        // start reconnect it without a tap.
        assertTrue(HistoryStore.getInstance(home).isAutoConnect(MAC_A));
    }

    @Test
    public void theNextStartConnectsTheLastDeviceByItself() throws Exception {
        // An earlier session was allowed Bluetooth through the app's prompt and connected device A.
        close(connectFromCard());
        // Closing Home also drops the link, so the reconnect below can only come from auto-connect
        // at startup.
        assertNull(RCSPController.getInstance().getUsingDevice());
        HomeActivity home = startApp();
        // Three seconds of looper time lets the startup scan find A and connect it on its own.
        idle(3000);
        assertEquals(MAC_A, RCSPController.getInstance().getUsingDevice().getAddress());
        assertEquals(View.VISIBLE, card(home, 0).findViewById(R.id.connectButton).getVisibility());
    }

    @Test
    public void disconnectFromTheCardAsksFirst() throws Exception {
        HomeActivity home = connectFromCard();
        home.showHomePage();
        idle(500);
        // With A connected, tapping the card's button opens wearTipDialog first instead of
        // disconnecting at once.
        card(home, 0).findViewById(R.id.connectButton).performClick();
        idle(100);
        ConfirmDialogFragment ask = home.homeFragment.wearTipDialog;
        // This button dismisses the prompt and leaves the connection in place, as the next
        // assertion shows.
        ask.getDialog().findViewById(2131231592).performClick();
        idle(500);
        assertEquals(MAC_A, RCSPController.getInstance().getUsingDevice().getAddress());

        card(home, 0).findViewById(R.id.connectButton).performClick();
        idle(100);
        // This button disconnects A, clears its auto-connect flag so the next start will not
        // relink it, and hides the card's connect button.
        home.homeFragment.wearTipDialog.getDialog().findViewById(2131231676).performClick();
        idle(500);
        assertNull(RCSPController.getInstance().getUsingDevice());
        assertFalse(HistoryStore.getInstance(home).isAutoConnect(MAC_A));
        assertEquals(View.GONE, card(home, 0).findViewById(R.id.connectButton).getVisibility());
    }

    @Test
    public void linkLossAndBluetoothOffAreShown() throws Exception {
        HomeActivity home = connectFromCard();
        DeviceDetailBinding page = (DeviceDetailBinding) home.mineFragment.binding;
        // goOutOfReach drops the link from the device side; half a second later the app has no
        // device in use and the page has swapped connectedView for disconnectedView.
        SimulatedDevice.find(MAC_A).goOutOfReach();
        idle(500);
        StartApp.print(home);
        assertNull(RCSPController.getInstance().getUsingDevice());
        assertEquals(View.GONE, page.connectedView.getVisibility());
        assertEquals(View.VISIBLE, page.disconnectedView.getVisibility());

        // No tap happens here: 12 s with A back in reach gives the app's own reconnect time to
        // link it again.
        SimulatedDevice.find(MAC_A).inReach = true;
        idle(12000);
        assertEquals(MAC_A, RCSPController.getInstance().getUsingDevice().getAddress());
        // bluetooth(false) flips both shadow adapters, and the app is then told through the
        // ACTION_STATE_CHANGED broadcast with STATE_OFF, the same intent the system sends.
        bluetooth(false);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        idle(500);
        assertNull(RCSPController.getInstance().getUsingDevice());
        // getNextStoppedService pops recorded stops one at a time until null, so the loop drains
        // every stop and passes if any one targeted the keep-alive service.
        boolean keepAliveStopped = false;
        for (Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService(); stopped != null;
                stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) {
            keepAliveStopped |= stopped.getComponent().getClassName().equals(BluetoothKeepAliveService.class.getName());
        }
        assertTrue(keepAliveStopped);
    }

    @Test
    public void longPressUnbindsTheDevice() throws Exception {
        HomeActivity home = connectFromCard();
        home.showHomePage();
        idle(500);
        card(home, 0).performLongClick();
        idle(100);
        ConfirmDialogFragment ask = (ConfirmDialogFragment) home.homeFragment.f().findFragmentByTag(home.homeFragment.W + "_unbind");
        // The message check proves the long press opened the unbind prompt, not the disconnect
        // one.
        assertEquals(home.getString(R.string.unbind_device_tip), ask.message);
        ask.getDialog().findViewById(2131231676).performClick();
        idle(1000);
        assertNull(RCSPController.getInstance().getUsingDevice());
        assertFalse(HistoryStore.getInstance(home).isAutoConnect(MAC_A));
        // Reading the server's device list as the logged-in user shows the unbind reached the
        // server, not only local state.
        List<?> devices = asUser(() -> ((com.ys.yunfan.data.response.DeviceListResponse) ApiHolder.getApiClient().query().execute().body).getData());
        assertTrue(devices.isEmpty());
        // One item is left once the device card goes; openSearch in the base class clicks the last
        // item as the add tile.
        assertEquals(1, grid(home).getAdapter().getItemCount());
    }
}
