/*
 * Declares the operations of one HTTP exchange on okhttp types: writing request headers, opening a
 * sink for the request body, flushing and finishing the request, reading response headers, length,
 * body and trailers, cancelling, and reaching the underlying connection.
 */
package app.http.exchange;

import okhttp3.Headers;
import okhttp3.Request;

import java.io.IOException;
import java.net.ProtocolException;

import okio.Sink;
import okio.Source;

import okhttp3.Response;
import okhttp3.internal.connection.RealConnection;

public interface HttpExchange {

    void flushRequest() throws IOException;

    void finishRequest() throws IOException;

    long readResponseLength(Response response);

    void cancel();

    Source openResponseBody(Response response);

    Sink createRequestSink(Request request, long contentLength) throws ProtocolException;

    void writeRequestHeaders(Request request) throws IOException;

    Headers getTrailers();

    /**
     * The expectContinue flag lets a caller read headers while a request body may still be
     * pending.
     */
    Response.Builder readResponseHeaders(boolean expectContinue) throws IOException;

    RealConnection getConnection();
}
