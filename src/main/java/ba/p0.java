package ba;

import network.ApiResponse;

/** retrofit2.Response under its shrunk name: c = body, b = raw, f() = isSuccessful, k() = message. */
public class p0 extends ApiResponse {
    public final Object c;
    public final okhttp3.Response b;

    public p0(ApiResponse response) {
        super(response.response);
        this.c = body;
        this.b = raw;
    }

    public final boolean f() {
        return isSuccessful();
    }

    public final String k() {
        return errorMessage();
    }
}
