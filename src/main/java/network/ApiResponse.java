/*
 * Wraps one Retrofit response, capturing its body and raw response when built and forwarding the
 * status checks to it.
 */
package network;

import retrofit2.Response;

/** retrofit2.Response under the app's name: the parsed body, the raw OkHttp response. */
public class ApiResponse {
    public final Object body;
    public final okhttp3.Response raw;
    public final Response<?> response;

    public ApiResponse(Response<?> response) {
        this.response = response;
        // Retrofit leaves the body null on a non-2xx response.
        this.body = response.body();
        this.raw = response.raw();
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    public int code() {
        return response.code();
    }

    /**
     * Returns the HTTP reason phrase, not the envelope's message field.
     */
    public String errorMessage() {
        return response.message();
    }

    @Override
    public String toString() {
        return response.toString();
    }
}
