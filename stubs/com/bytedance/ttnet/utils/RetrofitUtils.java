// Stand-in for ttnet's Retrofit helpers: a service for a base URL (INetworkApi, carried out with OkHttp) and header lookup.
package com.bytedance.ttnet.utils;

import body.InputBody;

import calls.HttpCall;
import calls.HttpResponse;

import com.bytedance.frameworks.baselib.network.http.cronet.impl.CronetIOException;
import com.bytedance.ttnet.INetworkApi;
import com.bytedance.ttnet.http.RequestContext;

import http.HttpHeader;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RetrofitUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static SsRetrofit getSsRetrofit(String baseUrl) {
        return new SsRetrofit(baseUrl);
    }

    public static String getHeaderValueIgnoreCase(List<HttpHeader> headers, String name) {
        if (headers == null || name == null) {
            return null;
        }
        for (HttpHeader header : headers) {
            if (header != null && name.equalsIgnoreCase(header.name)) {
                return header.value;
            }
        }
        return null;
    }

    /** The Retrofit of one base URL. */
    public static class SsRetrofit {
        public final String baseUrl;

        public SsRetrofit(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        /**
         * Unlike Retrofit, whose create builds a proxy for any annotated interface, this stub
         * serves only INetworkApi, and any other class throws IllegalArgumentException.
         */
        public <T> T create(Class<T> service) {
            if (service != INetworkApi.class) {
                throw new IllegalArgumentException("Unknown service " + service);
            }
            return service.cast(new NetworkApi(this.baseUrl));
        }
    }

    private static final class NetworkApi implements INetworkApi {
        private final String baseUrl;

        NetworkApi(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        @Override
        public HttpCall doGet(String path, Map<String, String> query, List<HttpHeader> headers, RequestContext context) {
            return call("GET", path, query, headers, null);
        }

        @Override
        public HttpCall doPost(String path, Map<String, String> query, List<HttpHeader> headers, RequestContext context, RequestBody body) {
            return call("POST", path, query, headers, body);
        }

        @Override
        public HttpCall doPut(String path, Map<String, String> query, List<HttpHeader> headers, RequestContext context, RequestBody body) {
            return call("PUT", path, query, headers, body);
        }

        @Override
        public HttpCall doPatch(String path, Map<String, String> query, List<HttpHeader> headers, RequestContext context, RequestBody body) {
            return call("PATCH", path, query, headers, body);
        }

        @Override
        public HttpCall doHead(String path, Map<String, String> query, List<HttpHeader> headers, RequestContext context) {
            return call("HEAD", path, query, headers, null);
        }

        @Override
        public HttpCall doDelete(String path, Map<String, String> query, List<HttpHeader> headers, RequestContext context) {
            return call("DELETE", path, query, headers, null);
        }

        @Override
        public HttpCall doOptions(String path, Map<String, String> query, List<HttpHeader> headers, RequestContext context) {
            return call("OPTIONS", path, query, headers, null);
        }

        private HttpCall call(final String method, String path, Map<String, String> query, List<HttpHeader> headers, RequestBody body) {
            HttpUrl.Builder url = HttpUrl.get(this.baseUrl).newBuilder().encodedPath(path);
            for (Map.Entry<String, String> entry : query.entrySet()) {
                url.addQueryParameter(entry.getKey(), entry.getValue());
            }
            Request.Builder builder = new Request.Builder().url(url.build()).method(method, body);
            if (headers != null) {
                for (HttpHeader header : headers) {
                    // The client sets the connection-level headers itself.
                    if (header != null && !isHopHeader(header.name)) {
                        builder.addHeader(header.name, header.value);
                    }
                }
            }
            final Request request = builder.build();
            return new HttpCall() {
                @Override
                public HttpResponse execute() throws IOException {
                    final Response response = CLIENT.newCall(request).execute();
                    if (!response.isSuccessful()) {
                        int code = response.code();
                        response.close();
                        throw new CronetIOException("HTTP " + code + " for " + method + " " + request.url(), code, 0);
                    }
                    List<HttpHeader> responseHeaders = new ArrayList<>();
                    for (int i = 0; i < response.headers().size(); i++) {
                        responseHeaders.add(new HttpHeader(response.headers().name(i), response.headers().value(i)));
                    }
                    InputBody body = new InputBody() {
                        @Override
                        public InputStream in() {
                            return response.body().byteStream();
                        }
                    };
                    return new HttpResponse(new HttpResponse.Raw(response.code(), responseHeaders), body);
                }
            };
        }

        private static boolean isHopHeader(String name) {
            return name == null || name.equalsIgnoreCase("Host") || name.equalsIgnoreCase("Content-Length") || name.equalsIgnoreCase("Transfer-Encoding") || name.equalsIgnoreCase("Connection") || name.equalsIgnoreCase("Proxy-Connection");
        }
    }
}
