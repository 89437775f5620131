// Stand-in for the HTTP helper's request callback (outside code): a transport failure or the response.
package http;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.internal.connection.RealCall;

public interface HttpCallback {
    void onRequestFailed(IOException e);

    void onResponseReceived(RealCall call, Response response);
}
