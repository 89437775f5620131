package socket;

// Stand-in for the okhttp WebSocket the channel client holds.
public class SocketHandle {
}
