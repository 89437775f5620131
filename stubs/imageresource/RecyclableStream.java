// Stand-in for Glide's recyclable buffered stream on a byte-array pool: buffered reads; release() lets go of the buffer.
package imageresource;

import java.io.BufferedInputStream;
import java.io.InputStream;

import bitmappool.ByteArrayPool;

public final class RecyclableStream extends BufferedInputStream {
    public final ByteArrayPool pool;

    public RecyclableStream(InputStream in, ByteArrayPool pool) {
        super(in, 65536);
        this.pool = pool;
    }

    public synchronized void release() {
        this.buf = new byte[0];
    }
}
