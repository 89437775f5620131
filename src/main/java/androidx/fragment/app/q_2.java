/*
 * A DialogFragment base class. Each framework lifecycle callback is final and forwards to an
 * overridable method (v, V, G, z). A subclass that overrides one of these must call super, or the
 * DialogFragment's own lifecycle step is skipped. The other short methods forward to standard
 * Fragment and DialogFragment calls.
 */
package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * DialogFragment under the shrunk name: each lifecycle method Android calls runs the shrunk one
 * that the dialogs override (v = onCreate, V = onCreateDialog, G = onStart, z = onDestroyView).
 */
public class q_2 extends DialogFragment {
    /** The shown dialog (mDialog). */
    public Dialog u0;
    /** mCancelable. */
    public boolean p0 = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs at most once per instance, when the fragment is created.
        v(savedInstanceState);
    }

    public void v(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Keeps the dialog that was built, so u0 refers to it from creation on.
        u0 = V();
        return u0;
    }

    public Dialog V() {
        // Passes null instead of the saved state, so the default dialog never sees the saved
        // Bundle.
        return super.onCreateDialog(null);
    }

    @Override
    public final void onStart() {
        G();
    }

    public void G() {
        super.onStart();
    }

    @Override
    public final void onDestroyView() {
        z();
    }

    public void z() {
        super.onDestroyView();
        // Runs after super has torn down the view, so u0 holds whatever getDialog returns at that
        // point.
        u0 = getDialog();
    }

    /**
     * Throws IllegalStateException when the fragment is not attached, unlike e, which returns
     * null.
     */
    public final FragmentActivity N() {
        return requireActivity();
    }

    /**
     * Throws IllegalStateException when no context is attached, unlike g, which returns null.
     */
    public final Context O() {
        return requireContext();
    }

    public final Context g() {
        return getContext();
    }

    public final FragmentActivity e() {
        return getActivity();
    }

    /**
     * Needs an attached context; calling it while detached throws.
     */
    public final String k(int resId) {
        return getString(resId);
    }

    public final boolean o() {
        return isAdded();
    }

    public final boolean r() {
        return isVisible();
    }

    public final void S(Intent intent) {
        startActivity(intent);
    }

    public final void X(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    /**
     * dismissAllowingStateLoss is chosen when allowed, because plain dismiss throws once the host
     * has saved its state; fromOnDismiss is not read.
     */
    public final void U(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
