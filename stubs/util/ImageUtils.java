// Stand-in for Glide's Util: bitmap byte size and the shared hex buffers of the key hasher.
package util;

import android.graphics.Bitmap;

public final class ImageUtils {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    public static final char[] HASH_CHARS = new char[64];

    public static int getBitmapByteSize(Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }
}
