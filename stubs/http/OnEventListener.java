// Stand-in for the HTTP client's call callback.
package http;

public interface OnEventListener<T> {
    void onResponse(HttpCall call, ApiResponse response);

    void onFailure(HttpCall call, Throwable t);
}
