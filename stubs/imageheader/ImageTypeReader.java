// Stand-in for Glide's ImageHeaderParserUtils.TypeReader.
package imageheader;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

public interface ImageTypeReader {
    ImageHeaderParser.ImageType getImageType(HeaderParser parser) throws IOException;
}
