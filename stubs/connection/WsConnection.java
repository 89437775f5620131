// Stand-in for the WsChannel OkHttp connection: its socket, state, retry policy, handler, heartbeat and listener.
package connection;

import android.os.Handler;
import android.os.Looper;

import heartbeat.HeartbeatManager;

import retry.RetryPolicy;

import socket.SocketHandle;

public class WsConnection {
    public SocketHandle socket;
    public int state;
    public RetryPolicy retryPolicy;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public HeartbeatManager heartbeat = new HeartbeatManager();
    public ConnectionListener listener;

    public synchronized void setState(int state) {
        this.state = state;
    }
}
