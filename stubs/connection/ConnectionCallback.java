// Stand-in for the WsChannel WebSocket callback: the connection it belongs to.
package connection;

public class ConnectionCallback {
    public WsConnection connection;
}
