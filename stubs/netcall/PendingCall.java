// Stand-in for the HTTP client's not-yet-adapted call.
package netcall;

public interface PendingCall extends RemoteCall {
}
