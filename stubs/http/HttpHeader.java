// Stand-in for the ByteDance network library's request header: one name/value pair.
package http;

public final class HttpHeader {
    public final String name;
    public final String value;

    public HttpHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
