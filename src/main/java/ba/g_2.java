/*
 * Adapts the two-method OnEventListener to a d/b pair. onResponse wraps the ApiResponse in a new
 * p0 before it calls d, and onFailure passes straight through to b, so implementers write only d
 * and b.
 */
package ba;

import network.ApiCall;
import network.ApiResponse;
import network.OnEventListener;

/** retrofit2.Callback under its shrunk name: d = onResponse, b = onFailure. */
public interface g_2 extends OnEventListener {
    void d(d_2 call, p0 response);

    void b(d_2 call, Throwable t);

    @Override
    default void onResponse(ApiCall apiCall, ApiResponse apiResponse) {
        d(apiCall, new p0(apiResponse));
    }

    @Override
    default void onFailure(ApiCall apiCall, Throwable throwable) {
        b(apiCall, throwable);
    }
}
