/*
 * Holds the views of a device row. Only root is typed as a View; the four content fields are plain
 * Objects that callers must cast, and none of them is checked for null. g hands back root.
 */
package app.widget;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A scanned device row: icon, MAC, name and signal strength; kind is the layout variant.
 */
public final class DeviceItemBinding implements d1.a_2 {
    @NonNull
    public final View root;
    public final Object icon;
    public final Object macText;
    public final Object nameText;
    public final Object rssiText;
    /**
     * Stored as given and never read in this class.
     */
    public final int kind;

    public DeviceItemBinding(@NonNull View root, Object icon, Object macText, Object nameText,
            Object rssiText, int kind) {
        this.root = root;
        this.icon = icon;
        this.macText = macText;
        this.nameText = nameText;
        this.rssiText = rssiText;
        this.kind = kind;
    }

    @Override
    @NonNull
    public final View g() {
        return root;
    }
}
