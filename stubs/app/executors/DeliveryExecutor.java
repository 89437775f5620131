// Stand-in for the thread utility's result-delivery executor: runs each task on the main thread.
package app.executors;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class DeliveryExecutor implements Executor {
    public final int kind;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public DeliveryExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            command.run();
        } else {
            this.handler.post(command);
        }
    }
}
