// Stand-in for Glide's ImageDecoder header listener: asks the decoder for the target size.
package decode;

import android.graphics.ImageDecoder;

import imageload.DecodeOptions;

public final class TargetSizeListener implements ImageDecoder.OnHeaderDecodedListener {
    public final int width;
    public final int height;
    public final DecodeOptions options;

    public TargetSizeListener(int width, int height, DecodeOptions options) {
        this.width = width;
        this.height = height;
        this.options = options;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        // Unlike Glide's listener, this sets no allocator or color space and does no downsampling;
        // the options go unused.
        if (this.width > 0 && this.height > 0) {
            decoder.setTargetSize(this.width, this.height);
        }
    }
}
