package com.ys.yunfan;

import android.app.Application;

import com.jeremyliao.liveeventbus.LiveEventBus;

import app.AppHolder;
import app.device.ChangeObserver;
import app.work.PreferenceStore;
import network.ApiCall;

/**
 * The Application: sets up the preference store and the activity stack before any screen runs.
 */
public class App extends Application {
    /** When set, BLE reports are not parsed. */
    public static boolean isDebug;
    /** Set while a firmware upgrade runs. */
    public static boolean upgrading;

    @Override
    public void onCreate() {
        super.onCreate();
        AppHolder.app = this;
        PreferenceStore.init(this);
        com.bytedance.common.wschannel.utils.a_2.init(this);
        // An expired token sends the user back to login from any screen.
        LiveEventBus.get(ApiCall.TOKEN_EXPIRED, String.class).observeForever(new ChangeObserver(0, null));
        // Bluetooth on/off and dropped links reach the scan listeners.
        androidx.core.content.ContextCompat.registerReceiver(this, new app.device.BluetoothStateReceiver(), app.device.BluetoothStateReceiver.filter(), androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED);
    }
}
