// Stand-in for Room's shrunk observed-table state (per-table flags) used with androidx.room.l.
package androidx.room;

public class j_2 {
    public final boolean[] b;
    public boolean d;

    public j_2(int tableCount) {
        b = new boolean[tableCount];
    }
}
