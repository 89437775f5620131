// Stand-in for Glide's model-loader cache: loaders kept per model class.
package cache;

import java.util.HashMap;

public final class ModelCache extends HashMap<Class<?>, Object> {
    public final int kind;

    public ModelCache(int kind) {
        this.kind = kind;
    }
}
