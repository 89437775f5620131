package com.bytedance.frameworks.baselib.network.http.ok3.impl;

import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for ttnet's OkHttp3 client: a call and its request headers.
public class SsOkHttp3Client {
    public static class Ok3SsCall {
        public final Map<String, String> requestHeaders = new LinkedHashMap<>();

        /** The call's request header value for name, compared without case, or null. */
        public static String a(Ok3SsCall call, String name) {
            for (Map.Entry<String, String> entry : call.requestHeaders.entrySet()) {
                if (entry.getKey().equalsIgnoreCase(name)) {
                    return entry.getValue();
                }
            }
            return null;
        }
    }
}
