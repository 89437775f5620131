// Stand-in for the HTTP client's callback relay: hands a call's result or failure to its callback.
package http;

public class CallbackRelay {
    public RelayCall call;
    public Callback callback;

    public static class RelayCall {
        public okhttp3.Call rawCall;
    }

    public interface Callback {
        void onResponse(RelayCall call, HttpResult result);

        void onFailure(RelayCall call, Throwable throwable);
    }
}
