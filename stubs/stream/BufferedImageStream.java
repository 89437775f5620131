// Stand-in for Glide's recyclable buffered stream: buffered reads; release() lets go of the buffer.
package stream;

import java.io.BufferedInputStream;
import java.io.InputStream;

import pool.ArrayCache;

public final class BufferedImageStream extends BufferedInputStream {
    public final ArrayCache arrayCache;

    public BufferedImageStream(InputStream in, ArrayCache arrayCache) {
        super(in, 65536);
        this.arrayCache = arrayCache;
    }

    public synchronized void release() {
        this.buf = new byte[0];
    }
}
