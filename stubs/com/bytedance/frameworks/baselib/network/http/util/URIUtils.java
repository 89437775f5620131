// Stand-in for the ByteDance network library's URI helper: a URI from a URL string, encoding the parts a plain parse rejects.
package com.bytedance.frameworks.baselib.network.http.util;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

public final class URIUtils {
    public static URI safeCreateUri(String url) {
        try {
            return new URI(url);
        } catch (URISyntaxException e) {
            try {
                URL u = new URL(url);
                return new URI(u.getProtocol(), u.getUserInfo(), u.getHost(), u.getPort(), u.getPath(), u.getQuery(), u.getRef());
            } catch (MalformedURLException | URISyntaxException e2) {
                throw new IllegalArgumentException(e2);
            }
        }
    }
}
