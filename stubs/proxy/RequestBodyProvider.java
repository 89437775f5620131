// Stand-in for the local proxy's request body: streams the client's body (from the proxy task's input stream) to the server.
package proxy;

import android.support.v4.media.f_2;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public class RequestBodyProvider extends RequestBody {
    public final f_2 owner;
    public final String contentType;
    public final long contentLength;

    public RequestBodyProvider(f_2 owner, String contentType, long contentLength) {
        this.owner = owner;
        this.contentType = contentType;
        this.contentLength = contentLength;
    }

    @Override
    public MediaType contentType() {
        return this.contentType == null ? null : MediaType.parse(this.contentType);
    }

    @Override
    public long contentLength() {
        return this.contentLength;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        InputStream in = (InputStream) this.owner.extra;
        byte[] buffer = new byte[4096];
        long remaining = this.contentLength;
        while (remaining != 0) {
            int want = remaining < 0 ? buffer.length : (int) Math.min(buffer.length, remaining);
            int read = in.read(buffer, 0, want);
            if (read == -1) {
                break;
            }
            sink.write(buffer, 0, read);
            if (remaining > 0) {
                remaining -= read;
            }
        }
    }
}
