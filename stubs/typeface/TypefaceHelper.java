package typeface;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.LruCache;

import app.bridge.MultiTypeHandler;

// Stand-in for androidx.core TypefaceCompat: the implementation in use and the typeface cache.
public class TypefaceHelper {
    public static final MultiTypeHandler impl = new MultiTypeHandler(0);
    public static final LruCache<String, Typeface> cache = new LruCache<>(16);

    public static String createResourceKey(Resources resources, int id, String path, int cookie, int style) {
        return resources.getResourcePackageName(id) + '-' + path + '-' + cookie + '-' + id + '-' + style;
    }
}
