package com.ys.yunfan.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.jieli.bluetooth.sim.SimulatedDevice;
import com.ys.yunfan.StartApp;
import com.ys.yunfan.ui.HomeActivity;
import com.ys.yunfan.ui.SplashActivity;

import java.time.Duration;

import app.device.BleScannerHolder;
import app.work.PreferenceStore;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import server.Server;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class DeviceFlowTest {
    Server server;
    String token;

    void asUser(boolean on) {
        app.device.LoginManagerHolder.instance.d = on ? token : null;
        app.device.LoginManagerHolder.instance.c = on;
    }

    @Before
    public void setUp() throws Exception {
        System.setProperty(SimulatedDevice.DEVICES_PROPERTY, "护眼仪A@08:3C:FF:C9:68:46,护眼仪B@08:3C:FF:C9:68:47");
        SimulatedDevice.reset();
        server = StartApp.startServer();
        StartApp.clearPreferences();
        StartApp.storeLogin(server, "13800000007", "abc123");
        String hashed = com.bytedance.common.wschannel.utils.a_2.n("abc123");
        token = ((com.ys.yunfan.data.response.LoginResponse) app.api.ApiHolder.getApiService().login("1", "86", "13800000007", hashed).execute().body).getData().getToken();
        PreferenceStore.getInstance().putBoolean("battery_optimization_checked", true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    @After
    public void tearDown() {
        server.stop();
        StartApp.forgetLogin();
        System.clearProperty(SimulatedDevice.DEVICES_PROPERTY);
        SimulatedDevice.reset();
    }

    static void idle(long ms) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        StartApp.settle();
    }

    Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        StartApp.settle();
        StartApp.print(activity);
        return activity;
    }

    @Test
    public void explore2() throws Exception {
        asUser(true);
        app.api.ApiHolder.getApiClient().bindDevice("护眼仪A", "083CFFC96846").execute();
        asUser(false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.BLUETOOTH_SCAN");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StartApp.settle();
        idle(3000);
        HomeActivity home = (HomeActivity) next(splash);
        idle(500);
        StartApp.print(home);
        RecyclerView grid = ((app.binding.HomeBinding) home.homeFragment.binding).recyclerView;
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        System.out.println("items=" + grid.getAdapter().getItemCount() + " list=" + app.device.DeviceManagerHolder.instance.deviceList);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(12000);
        System.out.println("using=" + com.jieli.bluetooth.impl.rcsp.RCSPController.getInstance().getUsingDevice());
        StartApp.print(home);
        home.showMinePage();
        idle(1000);
        StartApp.print(home);
    }

    @Test
    public void explore() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StartApp.settle();
        idle(3000);
        HomeActivity home = (HomeActivity) next(splash);
        idle(500);
        StartApp.print(home);
        RecyclerView grid = home.homeFragment.binding == null ? null : ((app.binding.HomeBinding) home.homeFragment.binding).recyclerView;
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        int last = grid.getAdapter().getItemCount() - 1;
        grid.findViewHolderForAdapterPosition(last).itemView.performClick();
        idle(100);
        StartApp.print(home);
        home.homeFragment.wearTipDialog.getDialog().findViewById(2131231676).performClick();
        idle(100);
        Activity search = next(home);
        app.device.BleScanManager m = BleScannerHolder.instance;
        System.out.println("scanning=" + m.scanning + " scanner=" + m.scanner + " enabled=" + m.adapter.isEnabled() + " listeners=" + app.device.BleScanManager.listeners);
        if (m.scanner != null) System.out.println("cbs=" + ((com.ys.yunfan.shadows.ShadowSimLeScanner) org.robolectric.shadow.api.Shadow.extract(m.scanner)).getScanCallbacks());
        idle(2000);
        System.out.println("results=" + ((com.ys.yunfan.ui.DeviceSearchActivity) search).searchViewModel.bluetoothHelper.results);
        StartApp.print(search);
        RecyclerView list = ((app.binding.LinearListBinding) ((com.ys.yunfan.ui.DeviceSearchActivity) search).binding).recyclerView;
        System.out.println("list w=" + list.getWidth() + " h=" + list.getHeight() + " count=" + list.getAdapter().getItemCount() + " children=" + list.getChildCount());
        idle(20000);
        StartApp.print(search);
        System.out.println("list w=" + list.getWidth() + " h=" + list.getHeight() + " count=" + list.getAdapter().getItemCount() + " children=" + list.getChildCount());
        list.getChildAt(0).performClick();
        idle(2000);
        StartApp.print(search);
        Activity bind = next(search);
        idle(2000);
    }
}
