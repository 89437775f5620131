// Stand-in for Glide's GroupedLinkedMap.LinkedEntry: one key, its stack of values, and its place in a circular list.
package pool;

import java.util.ArrayList;

public class PoolEntry {
    public final Object key;
    public ArrayList values;
    public PoolEntry prev;
    public PoolEntry next;

    public PoolEntry(Object key) {
        this.key = key;
        this.prev = this;
        this.next = this;
    }
}
