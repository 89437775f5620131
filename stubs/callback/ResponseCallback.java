// Stand-in for the HTTP client's call callback as the shrunk code declares it.
package callback;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.internal.connection.RealCall;

public interface ResponseCallback {
    void onFailure(IOException e);

    void onResponse(RealCall call, Response response);
}
