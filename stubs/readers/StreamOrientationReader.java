// Stand-in for Glide's orientation reader over a markable stream: each parser reads from the mark.
package readers;

import java.io.IOException;
import java.io.InputStream;

import bitmappool.ByteArrayPool;
import imageload.HeaderParser;
import imageload.OrientationReader;

public final class StreamOrientationReader implements OrientationReader {
    public final InputStream stream;
    public final int kind;
    public final ByteArrayPool pool;

    public StreamOrientationReader(InputStream stream, int kind, ByteArrayPool pool) {
        this.stream = stream;
        this.kind = kind;
        this.pool = pool;
    }

    @Override
    public int readOrientation(HeaderParser parser) throws IOException {
        try {
            return parser.getOrientation(stream, pool);
        } finally {
            stream.reset();
        }
    }
}
