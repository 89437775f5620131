// Stand-in for an androidx.activity internal whose static c runs its pending work (androidx.activity.d_2 kind 2).
package androidx.activity;

public class n_2 {
    public Runnable pending;

    /** Runs and clears the pending work of the given holder. */
    public static void c(n_2 holder) {
        Runnable runnable = holder.pending;
        holder.pending = null;
        if (runnable != null) {
            runnable.run();
        }
    }
}
