/*
 * Holds a Handler bound to the main looper, a BleCallbackDispatcher created with 5 and this
 * object, and an Activity assigned after construction.
 */
package app.device;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.command.CommandBase;

public final class MainThreadExecutor extends CommandBase {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final BleCallbackDispatcher scheduler = new BleCallbackDispatcher(5, this);
    public Activity activity;

    public MainThreadExecutor() {
        super(2);
    }
}
