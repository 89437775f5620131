// Stand-in for Glide's RecyclableBufferedInputStream: a stream that supports mark/reset.
package bufferedio;

import java.io.BufferedInputStream;
import java.io.InputStream;

public class MarkableInputStream extends BufferedInputStream {
    public MarkableInputStream(InputStream in) {
        super(in);
    }

    public MarkableInputStream(InputStream in, Object arrayPool) {
        super(in);
    }
}
