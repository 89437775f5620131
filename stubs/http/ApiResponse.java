// Stand-in for the HTTP client's parsed response: the raw response and its converted body.
package http;

public final class ApiResponse {
    public final okhttp3.Response raw;
    public final Object body;

    public ApiResponse(okhttp3.Response raw, Object body) {
        this.raw = raw;
        this.body = body;
    }
}
