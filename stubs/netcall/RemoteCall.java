// Stand-in for the HTTP client's call as the call adapter hands it out.
package netcall;

public interface RemoteCall {
    void cancel();
}
