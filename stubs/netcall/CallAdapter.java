// Stand-in for the HTTP client's call adapter: the response type and the adapted call.
package netcall;

import java.lang.reflect.Type;

public interface CallAdapter {
    Type getType();

    RemoteCall adapt(PendingCall call);
}
