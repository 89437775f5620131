// Stand-in for the HTTP client's call: turns the raw response into a parsed one.
package http;

import java.io.IOException;

public interface HttpCall {
    ApiResponse parseResponse(okhttp3.Response response) throws IOException;
}
