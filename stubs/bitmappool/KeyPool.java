// Stand-in for Glide's bitmap pool KeyPool: reuses up to 20 released keys.
package bitmappool;

import java.util.ArrayDeque;

import pool.PoolKey;

public class KeyPool {
    private static final int MAX_SIZE = 20;
    public final int kind;
    private final ArrayDeque<PoolKey> keys = new ArrayDeque<>();

    public KeyPool(int kind) {
        this.kind = kind;
    }

    public synchronized Object acquire() {
        PoolKey key = keys.poll();
        return key != null ? key : new PoolKey(this);
    }

    public synchronized void offer(PoolKey key) {
        if (keys.size() < MAX_SIZE) {
            keys.offer(key);
        }
    }
}
