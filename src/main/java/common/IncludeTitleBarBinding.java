package common;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Binding of the included title bar; kind is the layout variant the caller builds it for.
 */
public final class IncludeTitleBarBinding implements d1.a_2 {
    public final int kind;

    @NonNull
    public final View root;

    public IncludeTitleBarBinding(int kind, @NonNull View root) {
        this.kind = kind;
        this.root = root;
    }

    @Override
    @NonNull
    public final View g() {
        return root;
    }
}
