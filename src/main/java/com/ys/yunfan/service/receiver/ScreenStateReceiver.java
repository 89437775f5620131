/*
 * Holds the given wake lock while the screen is off: a screen-off broadcast acquires it, and a
 * screen-on broadcast releases it if it is still held.
 */
package com.ys.yunfan.service.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

public class ScreenStateReceiver extends BroadcastReceiver {

    public final PowerManager.WakeLock wakeLock;


    public ScreenStateReceiver(PowerManager.WakeLock wakeLock) {
        this.wakeLock = wakeLock;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            wakeLock.acquire();
        } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction()) && wakeLock.isHeld()) {
            // The isHeld check keeps a screen-on with no earlier screen-off from calling release,
            // which throws for a reference-counted lock that is not held.
            wakeLock.release();
        }
    }

}
