// Stand-in for Glide's ByteBufferUtil stream: reads the buffer's remaining bytes.
package d3;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Unlike Glide's stream, this stub keeps no mark, so reset throws.
 */
public final class BufferInputStream extends InputStream {
    private final ByteBuffer buffer;

    public BufferInputStream(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int available() {
        return buffer.remaining();
    }

    @Override
    public int read() {
        return buffer.hasRemaining() ? buffer.get() & 0xFF : -1;
    }

    @Override
    public int read(byte[] bytes, int offset, int length) {
        if (!buffer.hasRemaining()) {
            return -1;
        }
        int count = Math.min(length, buffer.remaining());
        buffer.get(bytes, offset, count);
        return count;
    }
}
