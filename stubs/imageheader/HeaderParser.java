// Stand-in for Glide's ImageHeaderParser (type side).
package imageheader;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;

public interface HeaderParser {
    ImageHeaderParser.ImageType readType(InputStream stream) throws IOException;
}
