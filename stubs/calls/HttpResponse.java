// Stand-in for the ttnet Retrofit response: the raw response (status, headers, request info) and the body.
package calls;

import http.HttpHeader;

import java.util.List;

public class HttpResponse {
    public final Raw raw;
    public final Object body;

    public HttpResponse(Raw raw, Object body) {
        this.raw = raw;
        this.body = body;
    }

    public static class Raw {
        public final int status;
        public final List<HttpHeader> headers;
        public Object extraInfo;

        public Raw(int status, List<HttpHeader> headers) {
            this.status = status;
            this.headers = headers;
        }
    }
}
