// Stand-in for Glide's image-type reader over a markable stream: each parser reads from the mark.
package streams;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;

import imageheader.HeaderParser;
import imageheader.ImageTypeReader;

public final class StreamTypeReader implements ImageTypeReader {
    public final int kind;
    public final InputStream stream;

    public StreamTypeReader(int kind, InputStream stream) {
        this.kind = kind;
        this.stream = stream;
    }

    @Override
    public ImageHeaderParser.ImageType getImageType(HeaderParser parser) throws IOException {
        try {
            return parser.readType(stream);
        } finally {
            stream.reset();
        }
    }
}
