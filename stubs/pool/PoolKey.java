// Stand-in for Glide's bitmap pool key: size and config, equal by value, handed back to its KeyPool by offer().
package pool;

import android.graphics.Bitmap;

import java.util.Objects;

public class PoolKey {
    public final bitmappool.KeyPool pool;
    public int width;
    public int height;
    public Bitmap.Config config;

    public PoolKey(bitmappool.KeyPool pool) {
        this.pool = pool;
    }

    public void offer() {
        if (pool != null) {
            pool.offer(this);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PoolKey)) {
            return false;
        }
        PoolKey key = (PoolKey) other;
        return width == key.width && height == key.height && config == key.config;
    }

    @Override
    public int hashCode() {
        return Objects.hash(width, height, config);
    }

    @Override
    public String toString() {
        return "[" + width + "x" + height + "], " + config;
    }
}
