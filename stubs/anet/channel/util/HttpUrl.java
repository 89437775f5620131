package anet.channel.util;

import android.net.Uri;

// Stand-in for anet's HttpUrl: a parsed URL and its host.
public class HttpUrl {
    private final Uri uri;

    private HttpUrl(Uri uri) {
        this.uri = uri;
    }

    public static HttpUrl parse(String url) {
        return url == null ? null : new HttpUrl(Uri.parse(url));
    }

    public String host() {
        return this.uri.getHost();
    }
}
