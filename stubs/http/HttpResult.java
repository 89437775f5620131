// Stand-in for the HTTP client's response handed to a call's callback.
package http;

public class HttpResult {
}
