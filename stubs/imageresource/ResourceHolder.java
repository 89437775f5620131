// Stand-in for Glide's decoded resource wrapper (kind 2: an animated drawable).
package imageresource;

import android.graphics.drawable.Drawable;

public final class ResourceHolder {
    public final int kind;
    public final Drawable drawable;

    public ResourceHolder(int kind, Drawable drawable) {
        this.kind = kind;
        this.drawable = drawable;
    }
}
