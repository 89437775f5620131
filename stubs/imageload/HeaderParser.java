// Stand-in for Glide's ImageHeaderParser (orientation side).
package imageload;

import java.io.IOException;
import java.io.InputStream;

import bitmappool.ByteArrayPool;

public interface HeaderParser {
    int getOrientation(InputStream stream, ByteArrayPool pool) throws IOException;
}
