// Stand-in for Glide's GifDrawable.
package w2;

import android.graphics.drawable.Drawable;

public abstract class AnimatedDrawable extends Drawable {
}
