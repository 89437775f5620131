// Stand-in for Glide's GroupedLinkedMap: values grouped by key, the least recently used group is emptied first.
package app.collection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class GroupedMap {
    private final LinkedHashMap<Object, ArrayList<Object>> groups = new LinkedHashMap<>(16, 0.75f, true);

    public void put(Object key, Object value) {
        ArrayList<Object> values = this.groups.get(key);
        if (values == null) {
            values = new ArrayList<>();
            this.groups.put(key, values);
        }
        values.add(value);
    }

    /** The latest value stored under key, or null. */
    public Object get(Object key) {
        ArrayList<Object> values = this.groups.get(key);
        if (values == null || values.isEmpty()) {
            return null;
        }
        return values.remove(values.size() - 1);
    }

    /** A value of the least recently used key, or null when empty. */
    public Object removeLast() {
        Iterator<Map.Entry<Object, ArrayList<Object>>> it = this.groups.entrySet().iterator();
        while (it.hasNext()) {
            ArrayList<Object> values = it.next().getValue();
            if (!values.isEmpty()) {
                return values.remove(values.size() - 1);
            }
            it.remove();
        }
        return null;
    }
}
