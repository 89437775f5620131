package heartbeat;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

// Stand-in for the WsChannel heartbeat: pong wait flag, its handler and timeout task.
public class PingMonitor {
    public final AtomicBoolean awaitingPong = new AtomicBoolean();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable timeoutTask = () -> awaitingPong.set(false);
}
