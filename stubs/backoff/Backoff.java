// Stand-in for the websocket client's reconnect backoff: retries so far and the current delay.
package backoff;

public class Backoff {
    public int retryCount;
    public long currentDelay;
}
