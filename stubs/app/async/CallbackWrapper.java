// Stand-in for the HTTP client's call adapter: its response type, and the call wrapped for delivery.
package app.async;

import java.lang.reflect.Type;

public interface CallbackWrapper {
    Type getType();

    Object wrapCallback(AsyncCallback call);
}
