// Stand-in for Glide's BitmapResource: a bitmap and the pool it came from.
package u2;

import android.graphics.Bitmap;

import n2.HeaderAdapter;
import o2.BitmapCache;

public final class BitmapWrapper implements HeaderAdapter {
    public final Bitmap bitmap;
    public final BitmapCache pool;

    public BitmapWrapper(Bitmap bitmap, BitmapCache pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }

    /** The resource for bitmap, or null when there is no bitmap. */
    public static BitmapWrapper wrap(Bitmap bitmap, BitmapCache pool) {
        return bitmap == null ? null : new BitmapWrapper(bitmap, pool);
    }

    @Override
    public Object get() {
        return bitmap;
    }
}
