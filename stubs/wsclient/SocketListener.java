package wsclient;

// Stand-in for the WsChannel WebSocket listener: the client it reports to.
public class SocketListener {
    public SocketClient client;
}
