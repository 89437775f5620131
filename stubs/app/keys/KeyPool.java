// Stand-in for Glide's array-pool KeyPool: reuses up to 20 released keys.
package app.keys;

import java.util.ArrayDeque;

import app.media.PoolKey;

public final class KeyPool {
    private final ArrayDeque<PoolKey> keys = new ArrayDeque<>();

    public synchronized PoolKey obtain(int size, Class<?> type) {
        PoolKey key = this.keys.poll();
        if (key == null) {
            key = new PoolKey(this);
        }
        key.size = size;
        key.type = type;
        return key;
    }

    public synchronized void offer(PoolKey key) {
        if (this.keys.size() < 20) {
            this.keys.offer(key);
        }
    }
}
