package boot;

// Stand-in for the WsChannel boot trigger.
public class ConnectTrigger {
}
