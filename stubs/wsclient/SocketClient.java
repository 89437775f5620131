package wsclient;

import heartbeat.PingMonitor;

import socket.SocketHandle;

// Stand-in for the WsChannel OkHttp client: socket, callbacks, heartbeat and ping compensation.
public class SocketClient {
    public ClientCallbacks callbacks;
    public SocketHandle activeSocket;
    public androidx.appcompat.widget.v_2 pingCompensator;
    public PingMonitor heartbeat = new PingMonitor();
    public byte[] lastFrame;

    public static void handleFrame(SocketClient client, byte[] frame) {
        client.lastFrame = frame;
    }
}
