// Shows a toast on the main thread and keeps it as the current one (AppUtils.showToast).
package ui;

import android.content.Context;
import android.widget.Toast;

import app.coroutine.AppUtils;

public final class MessageRunnable implements Runnable {
    public final Context context;
    public final String message;
    public final int duration;
    public final int kind;

    public MessageRunnable(Context context, String message, int duration, int kind) {
        this.context = context;
        this.message = message;
        this.duration = duration;
        this.kind = kind;
    }

    @Override
    public void run() {
        Toast toast = Toast.makeText(context, message, duration);
        AppUtils.Companion.setToast(toast);
        toast.show();
    }
}
