// Stand-in for the websocket heartbeat's settings: the ping interval in ms, -1 until the handshake sets it.
package heartbeat;

public class HeartbeatConfig {
    public long pingInterval = -1L;
}
