/*
 * Tests the home screen against an in-process server. Each test starts with an account that is
 * registered, logged in and has one device bound at the simulated device's default address. setUp
 * logs in through the API, writes the token into the login holder and turns Bluetooth on. Each
 * test then calls start, which builds the activity and runs idle so the server's replies reach the
 * UI. The grid is measured and laid out by hand before rows are read. tearDown destroys any
 * activity still alive, stops the server and clears the holder.
 */
package com.ys.yunfan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.PowerManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.sim.SimulatedDevice;
import com.ys.yunfan.R;
import com.ys.yunfan.StartApp;
import com.ys.yunfan.data.response.LoginResponse;

import java.util.concurrent.TimeUnit;

import app.api.ApiHolder;
import app.api.ApiService2;
import app.binding.HomeBinding;
import app.device.BleScanManager;
import app.device.BleScannerHolder;
import app.device.LoginManagerHolder;
import app.device.report.HomeFragment;
import app.ui.dialog.BatteryOptimizationDialog;
import app.ui.dialog.ConfirmDialogFragment;
import app.work.PreferenceStore;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import server.Server;

/** Home with a logged-in user against the in-process server: the device grid, tabs, refresh, add-device, back, battery guide. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    static final String PHONE = "13912345678";
    static final String PW = "0123456789abcdef0123456789abcdef";
    Server server;
    ActivityController<HomeActivity> controller;
    HomeActivity activity;

    @Before
    public void setUp() throws Exception {
        // server.port() is read after start, so the URL follows whatever port the server took.
        // ApiHolder is reset only after the property is set, and every later API call goes through
        // getApiService or getApiClient.
        server = Server.start(0);
        System.setProperty("app.base.url", "http://127.0.0.1:" + server.port() + "/");
        ApiHolder.reset();
        StartApp.clearPreferences();
        ApiService2 api = ApiHolder.getApiService();
        // register needs the code the server issued for this number, which codeFor reads back, so
        // the verify-code request must come first.
        api.sendVerifyCode("86", PHONE, "1", "zh").execute();
        api.register("86", PHONE, server.codeFor(PHONE), PW).execute();
        LoginResponse login = (LoginResponse) api.login("1", "86", PHONE, PW).execute().body;
        // The login screen is bypassed: the token goes into d and c is set to true, and tearDown
        // resets both.
        LoginManagerHolder.instance.d = login.getData().getToken();
        LoginManagerHolder.instance.c = true;
        // With this one binding the grid holds 2 items: the device, and the entry at position 1
        // whose tap starts the add-device flow.
        ApiHolder.getApiClient().bindDevice("护眼仪", SimulatedDevice.DEFAULT_ADDRESS).execute();
        bluetooth(true);
    }

    /** The app's scanner keeps the adapter it got first, so both are switched. */
    static void bluetooth(boolean on) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on);
        shadowOf(BleScannerHolder.instance.adapter).setEnabled(on);
    }

    @After
    public void tearDown() {
        // controller is null when a test has already destroyed the activity itself.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
        LoginManagerHolder.instance.d = null;
        LoginManagerHolder.instance.c = false;
    }

    void start() {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = controller.get();
        idle();
    }

    /** Runs the main looper while the server's answers come in. */
    static void idle() {
        // 30 rounds of idling plus a 20 ms sleep give background replies about 600 ms to arrive.
        // An interrupt ends the wait early and skips the final idle.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        ShadowLooper.idleMainLooper();
    }

    HomeBinding home() {
        return (HomeBinding) activity.homeFragment.binding;
    }

    RecyclerView grid() {
        RecyclerView grid = home().recyclerView;
        // Without a measure and layout pass the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    String nameAt(int position) {
        View row = grid().findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.nameTextView)).getText().toString();
    }

    /** Skips the battery guide, which shows on the first resume. */
    void noBatteryGuide() {
        PreferenceStore.getInstance().putBoolean("battery_optimization_checked", true);
    }

    @Test
    public void showsBoundDevicesAndMarksTheConnectedOne() throws Exception {
        noBatteryGuide();
        // A second binding makes 3 grid items: two devices and the add entry.
        ApiHolder.getApiClient().bindDevice("备用", "A1B2C3D4E5F6").execute();
        start();
        // One second of looper time after connecting lets the connection be reported before the
        // grid is read.
        RCSPController.getInstance().connectDevice(
                BluetoothAdapter.getDefaultAdapter().getRemoteDevice(SimulatedDevice.DEFAULT_ADDRESS));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        idle();

        assertEquals(3, grid().getAdapter().getItemCount());
        View first = grid().findViewHolderForAdapterPosition(0).itemView;
        View second = grid().findViewHolderForAdapterPosition(1).itemView;
        // Row order is not relied on. The connected row is whichever one shows its connect button.
        boolean firstConnected = first.findViewById(R.id.connectButton).getVisibility() == View.VISIBLE;
        View connected = firstConnected ? first : second;
        View other = firstConnected ? second : first;
        assertEquals("护眼仪", ((TextView) connected.findViewById(R.id.nameTextView)).getText().toString());
        assertEquals(View.VISIBLE, connected.findViewById(R.id.connectButton).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.connectButton).getVisibility());

        // Tapping the connected device moves the pager to page 5, past the tab pages 0 to 4.
        connected.performClick();
        idle();
        assertEquals(5, activity.binding.viewPager.getCurrentItem());
        assertTrue(activity.isOnSecondaryPage);
    }

    @Test
    public void tabTapsSwitchPages() {
        noBatteryGuide();
        start();
        activity.binding.secondTab.performClick();
        idle();
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
        activity.binding.thirdTab.performClick();
        idle();
        assertEquals(2, activity.binding.viewPager.getCurrentItem());
        activity.binding.fourthTab.performClick();
        idle();
        assertEquals(3, activity.binding.viewPager.getCurrentItem());
        activity.binding.fifthTab.performClick();
        idle();
        assertEquals(4, activity.binding.viewPager.getCurrentItem());
        // ViewPager2's fragment adapter tags each page "f" plus its item id, so "f4" finds the
        // fifth page when ids equal positions.
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f" + 4L);
        assertTrue(page == activity.toolsFragment && page.isResumed());
        assertEquals(activity.getColor(R.color.bg_main), activity.binding.toolsText.getCurrentTextColor());
        activity.binding.firstTab.performClick();
        idle();
        assertEquals(0, activity.binding.viewPager.getCurrentItem());
    }

    @Test
    public void pullToRefreshReloadsTheList() throws Exception {
        noBatteryGuide();
        start();
        assertEquals(2, grid().getAdapter().getItemCount());
        ApiHolder.getApiClient().bindDevice("新设备", "A1B2C3D4E5F6").execute();
        SwipeRefreshLayout refresh = home().refreshLayout;
        // setRefreshing(true) does not call the listener, so the private mListener is read by
        // reflection and its onRefresh is called directly.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        idle();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(3, grid().getAdapter().getItemCount());
        // The new device may land at position 0 or 1, so either is accepted.
        assertTrue(nameAt(0).equals("新设备") || nameAt(1).equals("新设备"));
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void addDeviceAsksForBluetoothThenOpensSearch() {
        noBatteryGuide();
        // Bluetooth is off before start, so the add-device tap must ask for it first.
        bluetooth(false);
        start();
        grid().findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        HomeFragment fragment = activity.homeFragment;
        ConfirmDialogFragment ask = fragment.wearTipDialog;
        assertTrue(ask.isAdded());
        assertEquals(activity.getString(2131755100), ask.message);
        // The button starts the system enable request but changes nothing itself. The test
        // therefore turns Bluetooth on and feeds the result back through onActivityResult with
        // request code 2 and RESULT_OK.
        ask.getDialog().findViewById(2131231676).performClick();
        idle();
        Intent enable = shadowOf(activity).getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.getAction());

        bluetooth(true);
        fragment.onActivityResult(2, android.app.Activity.RESULT_OK, null);
        idle();
        // With Bluetooth on, the same wearTipDialog field now carries another message, and
        // confirming it starts DeviceSearchActivity.
        assertEquals(activity.getString(2131755654), fragment.wearTipDialog.message);
        fragment.wearTipDialog.getDialog().findViewById(2131231676).performClick();
        idle();
        assertEquals(DeviceSearchActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backGoesHomeFromTheMinePageElseMovesTaskToBack() {
        noBatteryGuide();
        start();
        // From the mine page the first back returns to page 0 and stays. The second back, from
        // page 0, moves the task to the back without finishing.
        activity.showMinePage();
        idle();
        activity.onBackPressed();
        assertEquals(0, activity.binding.viewPager.getCurrentItem());
        assertFalse(shadowOf(activity).isTaskMovedToBack());
        activity.onBackPressed();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void resumeStartsTheScanDestroyStopsItAndDisconnects() throws Exception {
        noBatteryGuide();
        start();
        // Nothing scans until the user allows Bluetooth through the app's prompt.
        assertFalse(BleScannerHolder.instance.scanning);
        StartApp.allowAsked(controller);
        assertTrue(BleScannerHolder.instance.scanning);
        RCSPController.getInstance().connectDevice(
                BluetoothAdapter.getDefaultAdapter().getRemoteDevice(SimulatedDevice.DEFAULT_ADDRESS));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNotNull(RCSPController.getInstance().getUsingDevice());
        assertTrue(BleScanManager.listeners.contains(activity.bleCallback));
        // controller is nulled so tearDown does not destroy twice. The extra looper second lets
        // the disconnect land.
        controller.pause().stop().destroy();
        controller = null;
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(BleScanManager.listeners.contains(activity.bleCallback));
        assertNull(RCSPController.getInstance().getUsingDevice());
    }

    @Test
    public void batteryGuideRemembersDontRemind() {
        Context app = RuntimeEnvironment.getApplication();
        // noBatteryGuide is not called and the app is marked as not ignoring battery
        // optimizations, so the first resume shows the guide dialog.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE))
                .setIgnoringBatteryOptimizations(app.getPackageName(), false);
        start();
        BatteryOptimizationDialog dialog = (BatteryOptimizationDialog)
                activity.getSupportFragmentManager().findFragmentByTag("BatteryOptimizationDialog");
        assertNotNull(dialog);
        ((CheckBox) dialog.getDialog().findViewById(2131230878)).setChecked(true);
        dialog.getDialog().findViewById(2131231592).performClick();
        idle();
        SharedPreferences prefs = (SharedPreferences) PreferenceStore.getInstance().preferences;
        assertTrue(prefs.getBoolean("no_remind_battery_optimization", false));

        // With the checked flag gone, only the stored don't-remind flag can keep the dialog from
        // showing on the next resume.
        prefs.edit().remove("battery_optimization_checked").commit();
        controller.pause().resume();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("BatteryOptimizationDialog"));
    }
}
