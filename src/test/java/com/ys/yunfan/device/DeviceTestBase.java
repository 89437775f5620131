package com.ys.yunfan.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.sim.SimulatedDevice;
import com.ys.yunfan.StartApp;
import com.ys.yunfan.data.response.LoginResponse;
import com.ys.yunfan.ui.HomeActivity;
import com.ys.yunfan.ui.SplashActivity;

import java.time.Duration;

import app.api.ApiHolder;
import app.binding.HomeBinding;
import app.device.BleScannerHolder;
import app.device.LoginManagerHolder;
import app.work.PreferenceStore;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import server.Server;

/**
 * A new user of two simulated devices: the server runs in-process, the login is stored as an
 * earlier session left it, and the app starts from its launcher activity.
 */
public abstract class DeviceTestBase {
    static final String PHONE = "13800000007";
    static final String PW = "abc123";
    static final String MAC_A = "08:3C:FF:C9:68:46";
    static final String MAC_B = "08:3C:FF:C9:68:47";
    Server server;
    String token;
    static final java.util.List<org.robolectric.android.controller.ActivityController<? extends Activity>> open = new java.util.ArrayList<>();

    @Before
    public void setUpDevices() throws Exception {
        System.setProperty(SimulatedDevice.DEVICES_PROPERTY, "护眼仪A@" + MAC_A + ",护眼仪B@" + MAC_B);
        SimulatedDevice.reset();
        // A new process: the shared scan state starts afresh for this Application.
        app.device.HistoryStore.instance = null;
        app.device.DeviceManagerHolder.instance.connectedMac = null;
        app.device.ScanManagerHolder.manager.context = RuntimeEnvironment.getApplication();
        app.device.ScanManagerHolder.manager.handler.removeCallbacksAndMessages(null);
        app.device.BleScanManager.listeners.retainAll(java.util.Arrays.asList(app.device.ScanManagerHolder.manager, app.device.DeviceManagerHolder.instance));
        bluetooth(true);
        if (BleScannerHolder.instance.scanning) {
            BleScannerHolder.instance.stopScan();
        }
        server = StartApp.startServer();
        StartApp.clearPreferences();
        StartApp.storeLogin(server, PHONE, PW);
        String hashed = com.bytedance.common.wschannel.utils.a_2.n(PW);
        token = ((LoginResponse) ApiHolder.getApiService().login("1", "86", PHONE, hashed).execute().body).getData().getToken();
        PreferenceStore.getInstance().putBoolean("battery_optimization_checked", true);
        bluetooth(true);
    }

    @After
    public void tearDownDevices() throws Exception {
        for (int i = open.size() - 1; i >= 0; i--) {
            close(open.get(i).get());
        }
        BluetoothDevice using = RCSPController.getInstance().getUsingDevice();
        if (using != null) {
            RCSPController.getInstance().disconnectDevice(using);
            idle(100);
        }
        app.device.DeviceManager.pendingMacs.clear();
        server.stop();
        StartApp.forgetLogin();
        System.clearProperty(SimulatedDevice.DEVICES_PROPERTY);
        SimulatedDevice.reset();
    }

    /** The app's scanner keeps the adapter it got first, so both are switched. */
    static void bluetooth(boolean on) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on);
        shadowOf(BleScannerHolder.instance.adapter).setEnabled(on);
    }

    /** Runs a server call as the logged-in user (to set up or read the server's state). */
    <T> T asUser(java.util.concurrent.Callable<T> call) throws Exception {
        Object saved = LoginManagerHolder.instance.d;
        boolean was = LoginManagerHolder.instance.c;
        LoginManagerHolder.instance.d = token;
        LoginManagerHolder.instance.c = true;
        try {
            return call.call();
        } finally {
            LoginManagerHolder.instance.d = saved;
            LoginManagerHolder.instance.c = was;
        }
    }

    /** Lets the clock run while the server's answers and the device's frames come in. */
    static void idle(long ms) throws Exception {
        StartApp.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        StartApp.settle();
        // List diffs run on a background thread.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lets the clock run until what the test reads next holds, or about five seconds have passed. */
    static void until(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(50);
        }
    }

    /** Opens the activity the given one started. */
    static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        org.robolectric.android.controller.ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        open.add(controller);
        StartApp.settle();
        return controller.get();
    }

    /** Closes the activity as the system does when the user leaves it for good. */
    static void close(Activity activity) throws Exception {
        for (org.robolectric.android.controller.ActivityController<? extends Activity> controller : new java.util.ArrayList<>(open)) {
            if (controller.get() == activity) {
                open.remove(controller);
                if (!activity.isDestroyed()) {
                    controller.pause().stop().destroy();
                }
            }
        }
        idle(100);
    }

    /** Starts the app as the launcher does and goes on from the splash to Home. */
    HomeActivity startApp() throws Exception {
        org.robolectric.android.controller.ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        open.add(controller);
        idle(3000);
        HomeActivity home = (HomeActivity) next(controller.get());
        idle(500);
        // The user allows Bluetooth when the app asks for it.
        StartApp.allowAsked(open.get(open.size() - 1));
        idle(100);
        return home;
    }

    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    static RecyclerView grid(HomeActivity home) {
        return laidOut(((HomeBinding) home.homeFragment.binding).recyclerView);
    }

    /** Binds the device to the account on the server, as the binding screen does. */
    String bind(String name, String mac) throws Exception {
        return asUser(() -> (String) ((com.ys.yunfan.data.response.AddDeviceResponse) ApiHolder.getApiClient().bindDevice(name, mac.replace(":", "")).execute().body).getData());
    }

    /** Starts the app with device A bound, allows Bluetooth when asked, taps its card and waits for the scan to connect it. */
    HomeActivity connectFromCard() throws Exception {
        bind("护眼仪A", MAC_A);
        HomeActivity home = startApp();
        grid(home).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(12000);
        return home;
    }

    /** Taps the home add tile, confirms the wear tip and opens the search screen. */
    com.ys.yunfan.ui.DeviceSearchActivity openSearch(HomeActivity home) throws Exception {
        RecyclerView grid = grid(home);
        grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.performClick();
        idle(100);
        home.homeFragment.wearTipDialog.getDialog().findViewById(2131231676).performClick();
        idle(100);
        com.ys.yunfan.ui.DeviceSearchActivity search = (com.ys.yunfan.ui.DeviceSearchActivity) next(home);
        StartApp.print(search);
        return search;
    }

    /** The search screen's row showing this address. */
    static View resultRow(com.ys.yunfan.ui.DeviceSearchActivity search, String mac) {
        RecyclerView list = laidOut(search.findViewById(2131231376));
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (mac.equals(((android.widget.TextView) row.findViewById(2131231622)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row for " + mac);
    }

    static View card(HomeActivity home, int position) {
        return grid(home).findViewHolderForAdapterPosition(position).itemView;
    }
}
