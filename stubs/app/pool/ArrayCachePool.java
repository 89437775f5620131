// Stand-in for Glide's LruArrayPool: arrays kept by length up to maxSize bytes, oldest dropped first.
package app.pool;

import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.NavigableMap;
import java.util.TreeMap;

import app.collection.GroupedMap;
import app.keys.KeyPool;
import app.media.ArrayLengthAdapter;
import app.media.PoolKey;

public final class ArrayCachePool {
    public final int maxSize;
    public int currentSize;
    public final Object keyPool = new KeyPool();
    public final Object groupedMap = new GroupedMap();
    private final HashMap<Class<?>, TreeMap<Integer, Integer>> sortedSizes = new HashMap<>();
    private final HashMap<Class<?>, ArrayLengthAdapter> adapters = new HashMap<>();

    public ArrayCachePool() {
        this(4 * 1024 * 1024);
    }

    public ArrayCachePool(int maxSize) {
        this.maxSize = maxSize;
    }

    public synchronized NavigableMap getSizes(Class<?> type) {
        TreeMap<Integer, Integer> sizes = this.sortedSizes.get(type);
        if (sizes == null) {
            sizes = new TreeMap<>();
            this.sortedSizes.put(type, sizes);
        }
        return sizes;
    }

    public synchronized Object getAdapter(Class<?> type) {
        ArrayLengthAdapter adapter = this.adapters.get(type);
        if (adapter == null) {
            // Any type other than byte arrays gets the int adapter here, while Glide's pool throws
            // IllegalArgumentException for array types it does not support.
            adapter = new ArrayLengthAdapter(type == byte[].class ? 0 : 1);
            this.adapters.put(type, adapter);
        }
        return adapter;
    }

    /** The cached array for key, or a new one of that length. */
    public synchronized Object getForKey(PoolKey key) {
        ArrayLengthAdapter adapter = (ArrayLengthAdapter) getAdapter(key.type);
        Object array = ((GroupedMap) this.groupedMap).get(key);
        if (array != null) {
            this.currentSize -= Array.getLength(array) * (adapter.type == 0 ? 1 : 4);
            decrementSize(Array.getLength(array), key.type);
            key.offer();
            return array;
        }
        return adapter.newArray(key.size);
    }

    public synchronized void evictToSize(int size) {
        while (this.currentSize > size) {
            Object evicted = ((GroupedMap) this.groupedMap).removeLast();
            // An empty map resets the size to zero and stops here, while Glide's eviction fails
            // its not-null check on a null eviction.
            if (evicted == null) {
                this.currentSize = 0;
                return;
            }
            ArrayLengthAdapter adapter = (ArrayLengthAdapter) getAdapter(evicted.getClass());
            int length = Array.getLength(evicted);
            this.currentSize -= length * (adapter.type == 0 ? 1 : 4);
            decrementSize(length, evicted.getClass());
        }
    }

    private void decrementSize(int length, Class<?> type) {
        NavigableMap<Integer, Integer> sizes = getSizes(type);
        Integer current = sizes.get(length);
        // A length with no count is skipped silently here, while Glide throws NullPointerException
        // on decrementing a size that is not recorded.
        if (current == null) {
            return;
        }
        if (current == 1) {
            sizes.remove(length);
        } else {
            sizes.put(length, current - 1);
        }
    }
}
