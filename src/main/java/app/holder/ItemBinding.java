package app.holder;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A row with a toggle and a title: kind 8 a device row (check box, icon in detail), kind 9 an
 * eye-protect row (switch, description in detail).
 */
public final class ItemBinding implements d1.a_2 {
    @NonNull
    public final View root;
    public final Object toggle;
    public final Object detail;
    public final Object title;
    public final int kind;

    public ItemBinding(@NonNull View root, Object toggle, Object detail, Object title, int kind) {
        this.root = root;
        this.toggle = toggle;
        this.detail = detail;
        this.title = title;
        this.kind = kind;
    }

    @Override
    @NonNull
    public final View g() {
        return root;
    }
}
