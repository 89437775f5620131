// Stand-in for the Kotlin list builder: e is the backing builder of a sub-list, d marks it read-only, c its size; g is the shared empty one.
package d8;

import java.util.ArrayList;

public final class b_2 extends ArrayList<Object> {
    public static final b_2 g = new b_2();
    public Object e;
    public boolean d;
    public int c;

    static {
        g.d = true;
    }

    /** Throws when the builder is already read-only. */
    public final void g() {
        if (this.d) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean add(Object o) {
        g();
        this.c++;
        return super.add(o);
    }
}
