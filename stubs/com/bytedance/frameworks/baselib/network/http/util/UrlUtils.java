// Stand-in for ttnet's URL splitter: base URL and path of a URL, its query put into the given map.
package com.bytedance.frameworks.baselib.network.http.util;

import android.util.Pair;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;

public class UrlUtils {
    public static Pair<String, String> parseUrl(String url, Map<String, String> queryMap) throws IOException {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) {
            throw new IOException("Unable to parse url: " + url);
        }
        for (int i = 0; i < parsed.querySize(); i++) {
            String value = parsed.queryParameterValue(i);
            queryMap.put(parsed.queryParameterName(i), value == null ? "" : value);
        }
        String base = parsed.scheme() + "://" + parsed.host();
        if (parsed.port() != HttpUrl.defaultPort(parsed.scheme())) {
            base = base + ":" + parsed.port();
        }
        return new Pair<>(base, parsed.encodedPath());
    }
}
