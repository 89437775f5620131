package app.http.exchange;

import okhttp3.Headers;
import okhttp3.Request;

import java.io.IOException;
import java.net.ProtocolException;

import app.io.RequestSink;
import app.io.ResponseBody;

import okhttp3.Response;
import okhttp3.internal.connection.j_2;

/**
 * Methods that do I/O declare IOException and createRequestSink declares ProtocolException; cancel
 * and the getters declare no checked exceptions.
 */
public interface HttpExchange {

    void flushRequest() throws IOException;

    void finishRequest() throws IOException;

    long readResponseLength(Response response);

    void cancel();

    ResponseBody openResponseBody(Response response);

    RequestSink createRequestSink(Request request, long contentLength) throws ProtocolException;

    void writeRequestHeaders(Request request) throws IOException;

    Headers getTrailers();

    Response.Builder readResponseHeaders(boolean expectContinue) throws IOException;

    j_2 getConnection();
}
