// Stand-in for androidx.core Pools.Pool as Glide's FactoryPools hand it around.
package pool;

public interface ObjectPool {
    Object acquire();

    boolean release(Object object);
}
