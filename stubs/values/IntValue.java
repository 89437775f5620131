// Stand-in for the bounded, thread-safe pool under Glide's FactoryPools (size given).
package values;

import androidx.core.util.Pools;

public class IntValue extends Pools.SynchronizedPool<Object> {
    public IntValue(int maxPoolSize) {
        super(maxPoolSize);
    }
}
