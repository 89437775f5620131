// Stand-in for Glide's array-pool key: array length and type, equal by value, handed back to its KeyPool by offer().
package app.media;

import java.util.Objects;

import app.keys.KeyPool;

public final class PoolKey {
    public final KeyPool pool;
    public int size;
    public Class<?> type;

    public PoolKey(KeyPool pool) {
        this.pool = pool;
    }

    public void offer() {
        this.pool.offer(this);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PoolKey)) {
            return false;
        }
        PoolKey key = (PoolKey) other;
        return this.size == key.size && this.type == key.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.size, this.type);
    }

    @Override
    public String toString() {
        return "Key{size=" + this.size + "array=" + this.type + '}';
    }
}
