// Stand-in for Glide's ArrayPool: hands out and takes back primitive arrays.
package pool;

public interface ArrayCache {
    /** An array of at least size elements of the given array type. */
    Object get(int size, Class type);

    void put(Object array);
}
