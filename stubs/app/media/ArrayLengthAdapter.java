// Stand-in for Glide's array adapter: type 0 for byte arrays, 1 for int arrays; length and new arrays of that type.
package app.media;

import java.lang.reflect.Array;

public final class ArrayLengthAdapter {
    public final int type;

    public ArrayLengthAdapter(int type) {
        this.type = type;
    }

    public int getArrayLength(Object array) {
        return Array.getLength(array);
    }

    public Object newArray(int length) {
        return this.type == 0 ? new byte[length] : new int[length];
    }
}
