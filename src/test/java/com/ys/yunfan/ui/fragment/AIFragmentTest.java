package com.ys.yunfan.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.sim.SimulatedDevice;
import com.ys.yunfan.R;
import com.ys.yunfan.StartApp;
import com.ys.yunfan.ui.HomeActivity;
import com.ys.yunfan.ui.SplashActivity;

import java.time.Duration;

import app.binding.AIBinding;
import app.work.PreferenceStore;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import server.Server;

/** The AI tab from the app's start: logged in, Home, the third tab; text chat, history, voice through the device. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class AIFragmentTest {
    static final String PHONE = "13600000010";
    static final String PASSWORD = "abc123";
    Server server;
    ActivityController<HomeActivity> controller;
    HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = StartApp.startServer();
        StartApp.clearPreferences();
        StartApp.storeLogin(server, PHONE, PASSWORD);
        PreferenceStore.getInstance().putBoolean("battery_optimization_checked", true);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
        StartApp.forgetLogin();
    }

    /** Launches the app as a phone would and opens the AI tab. */
    AIFragment openAiTab() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StartApp.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        StartApp.settle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        controller = Robolectric.buildActivity(HomeActivity.class, next).setup();
        home = controller.get();
        StartApp.settle();
        home.binding.thirdTab.performClick();
        StartApp.settle();
        return home.aiFragment;
    }

    static AIBinding view(AIFragment fragment) {
        return (AIBinding) fragment.binding;
    }

    static String rows(AIFragment fragment) {
        RecyclerView list = view(fragment).messageList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            text.append(holder == null ? "?" : ((TextView) holder.itemView.findViewById(R.id.chat_text)).getText()).append('\n');
        }
        return text.toString();
    }

    @Test
    public void asksByText() throws Exception {
        AIFragment ai = openAiTab();
        StartApp.print(home);
        assertEquals(View.VISIBLE, view(ai).emptyLayout.getVisibility());
        view(ai).inputEdit.setText("孩子近视了怎么办");
        assertTrue(view(ai).sendButton.isEnabled());
        view(ai).sendButton.performClick();
        StartApp.settle();
        StartApp.print(home);
        System.out.println(rows(ai));
        view(ai).inputEdit.setText("每天看手机多久合适");
        view(ai).sendButton.performClick();
        StartApp.settle();
        System.out.println(rows(ai));
    }

    /** Connects the simulated device through the JieLi stand-in, as the device list does. */
    void connect() throws Exception {
        RCSPController.getInstance().connectDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(SimulatedDevice.DEFAULT_ADDRESS));
        run(1000);
    }

    /** Lets the main looper's clock run while the engine, sender and server threads work. */
    static void run(long ms) throws Exception {
        for (long t = 0; t < ms; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
            StartApp.settle();
        }
    }

    @Test
    public void asksByVoiceFromTheDevice() throws Exception {
        AIFragment ai = openAiTab();
        connect();
        SimulatedDevice device = SimulatedDevice.get();
        device.played.clear();
        device.received.clear();
        device.says.clear();
        device.says.add("孩子近视了怎么办");
        device.says.add("每天看手机多久合适");
        device.says.add("再见");
        device.aiButton(1);
        run(15000);
        System.out.println(rows(ai));
        System.out.println(device.played);
        for (byte[] f : device.received) System.out.println(f.length + " " + app.device.report.AIChatCallback.class.getSimpleName() + " " + (f.length > 0 ? Integer.toHexString(f[0] & 0xff) + " " + Integer.toHexString(f[1] & 0xff) : ""));
    }
}
