// Stand-in for Glide's ImageReader (the same as app.image.BitmapSource; parseAll is getImageOrientation).
package u2;

import java.io.IOException;

import app.image.BitmapSource;

public interface ImageInput extends BitmapSource {
    int getImageOrientation() throws IOException;

    void finish();

    @Override
    default int parseAll() throws IOException {
        return getImageOrientation();
    }
}
