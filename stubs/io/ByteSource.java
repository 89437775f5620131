package io;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;

// Stand-in for okio's BufferedSource as the shrunk HTTP code reads it.
public interface ByteSource extends Closeable {
    String readString(Charset charset) throws IOException;

    boolean startsWith(byte[] prefix) throws IOException;

    void skip(long count) throws IOException;
}
