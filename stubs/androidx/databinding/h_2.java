// Stand-in for Data Binding's ViewDataBinding (runtime not served): c = root, B = inflate,
// C = mapBindings, D = rebind, A = hasPendingBindings, z = executeBindings.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public abstract class h_2 implements ViewBinding {
    public final View c;

    protected h_2(View root) {
        this.c = root;
    }

    @Override
    public View getRoot() {
        return c;
    }

    /** Inflates the layout (not attached) and returns the binding the app generated for it. */
    public static h_2 B(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        View view = inflater.inflate(layoutId, parent, false);
        return DataBinderMapperImpl.getDataBinder(view, layoutId);
    }

    public abstract boolean A();

    public abstract void z();

    /** Runs the pending bindings now. */
    public void D() {
        if (A()) {
            z();
        }
    }

    /** Slot 0 takes the root (when isRoot); each view whose id is in ids takes its slot. */
    public static void C(View root, Object[] bindings, SparseIntArray ids, boolean isRoot) {
        if (isRoot) {
            bindings[0] = root;
        }
        mapViews(root, bindings, ids);
    }

    private static void mapViews(View view, Object[] bindings, SparseIntArray ids) {
        int slot = ids == null ? -1 : ids.get(view.getId(), -1);
        if (slot >= 0 && slot < bindings.length && bindings[slot] == null) {
            bindings[slot] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), bindings, ids);
            }
        }
    }
}
