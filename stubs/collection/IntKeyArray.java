// Stand-in for the collection library's int-keyed sparse array: sorted keys with their values, size in use.
package collection;

public final class IntKeyArray {
    public int[] keys = new int[10];
    public Object[] values = new Object[10];
    public int size;
}
