package logger;

import app.log.Logger2;

import okhttp3.logging.HttpLoggingInterceptor;

/** The HTTP log of the API clients; kind only tells the clients apart in the log. */
public final class HttpLogger implements HttpLoggingInterceptor.Logger {
    public final int kind;

    public HttpLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public void log(String message) {
        Logger2.info("OkHttp" + kind, message);
    }
}
