// Stand-in for Glide's ByteBufferUtil.rewind: the buffer with its position back at 0.
package d3;

import java.nio.ByteBuffer;

public final class BufferUtils {
    public static ByteBuffer prepare(ByteBuffer buffer) {
        buffer.position(0);
        return buffer;
    }
}
