// Stand-in for ttnet's generic network service: one call per HTTP method on a path of the base URL.
package com.bytedance.ttnet;

import calls.HttpCall;

import com.bytedance.ttnet.http.RequestContext;

import http.HttpHeader;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface INetworkApi {
    HttpCall doGet(String path, Map<String, String> query, List<HttpHeader> headers, RequestContext context);

    HttpCall doPost(String path, Map<String, String> query, List<HttpHeader> headers, RequestContext context, RequestBody body);

    HttpCall doPut(String path, Map<String, String> query, List<HttpHeader> headers, RequestContext context, RequestBody body);

    HttpCall doPatch(String path, Map<String, String> query, List<HttpHeader> headers, RequestContext context, RequestBody body);

    HttpCall doHead(String path, Map<String, String> query, List<HttpHeader> headers, RequestContext context);

    HttpCall doDelete(String path, Map<String, String> query, List<HttpHeader> headers, RequestContext context);

    HttpCall doOptions(String path, Map<String, String> query, List<HttpHeader> headers, RequestContext context);
}
