package com.bytedance.frameworks.baselib.network.http;

// Stand-in for ttnet's NetworkParams: the request-header lookup callback.
public class NetworkParams {
    public interface GetRequestHeaderValueCallback {
        String onGetRequestHeaderValue(String name);
    }
}
