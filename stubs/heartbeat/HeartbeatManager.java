// Stand-in for the websocket heartbeat: once started, runs its ping task every configured interval.
package heartbeat;

import android.os.Handler;
import android.os.Looper;

public class HeartbeatManager {
    public Object config = new HeartbeatConfig();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable pingTask;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (pingTask != null) {
                pingTask.run();
            }
            schedule();
        }
    };

    public void start() {
        this.handler.removeCallbacks(this.tick);
        schedule();
    }

    public void stop() {
        this.handler.removeCallbacks(this.tick);
    }

    private void schedule() {
        long interval = ((HeartbeatConfig) this.config).pingInterval;
        if (interval > 0) {
            this.handler.postDelayed(this.tick, interval);
        }
    }
}
