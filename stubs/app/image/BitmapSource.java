// Stand-in for Glide's ImageReader: decodes the bitmap and reads orientation and type from one source.
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

public interface BitmapSource {
    Bitmap decodeBitmap(BitmapFactory.Options options);

    int parseAll() throws IOException;

    ImageHeaderParser.ImageType getImageType() throws IOException;
}
