package bytes;

import java.util.Arrays;

// Stand-in for okio's ByteString as the WebSocket listener receives it.
public class ByteFrame {
    private final byte[] data;

    public ByteFrame(byte[] data) {
        this.data = data.clone();
    }

    public byte[] toBytes() {
        return this.data.clone();
    }

    @Override
    public String toString() {
        return "[size=" + this.data.length + "]" + Arrays.toString(this.data);
    }
}
