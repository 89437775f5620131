// Stand-in for Glide's LruCache: keeps at most maxSize entries, dropping the least recently used.
package util;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SizedCache extends LinkedHashMap<Object, Object> {
    public final long maxSize;

    public SizedCache(long maxSize) {
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        return size() > this.maxSize;
    }
}
