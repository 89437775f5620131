// Stand-in for Glide's ArrayPool as the image header readers receive it (the same pool as pool.ArrayCache).
package bitmappool;

public interface ByteArrayPool extends pool.ArrayCache {
}
