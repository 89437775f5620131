package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;

/**
 * Fragment under the shrunk name the code uses: O is the view lifecycle owner, d the saved state,
 * e() the host activity, f() the child fragment manager, g() the context (e() and g() are null
 * while detached).
 */
public class a0_2 extends Fragment {
    public j1_2 O;
    public Bundle d;

    public final FragmentActivity e() {
        return getActivity();
    }

    public final FragmentManager f() {
        return getChildFragmentManager();
    }

    public final Context g() {
        return getContext();
    }
}
