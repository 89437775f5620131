// Stand-in for the websocket client's retry policy: its backoff, the last error and the attempts made.
package retry;

public class RetryPolicy {
    public Object backoff;
    public Object lastError;
    public int attempts;
}
