package httputil;

import io.ByteSource;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

// Stand-in for okhttp's Util.readBomAsCharset: a byte-order mark decides the charset.
public class HttpUtil {
    public static Charset readBomCharset(ByteSource source, Charset fallback) throws IOException {
        if (source.startsWith(new byte[]{(byte) 0xEF, (byte) 0xBB, (byte) 0xBF})) {
            source.skip(3);
            return StandardCharsets.UTF_8;
        }
        if (source.startsWith(new byte[]{(byte) 0xFE, (byte) 0xFF})) {
            source.skip(2);
            return StandardCharsets.UTF_16BE;
        }
        if (source.startsWith(new byte[]{(byte) 0xFF, (byte) 0xFE})) {
            source.skip(2);
            return StandardCharsets.UTF_16LE;
        }
        return fallback;
    }
}
