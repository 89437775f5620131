// Stand-in for Glide's FactoryPools pool: reuses released objects, else the factory makes one.
package requests;

import androidx.core.util.Pools;

import factory.ObjectFactory;

public class Request implements pool.ObjectPool {
    public final Pools.Pool pool;
    public final ObjectFactory factory;
    public final com.bytedance.ttnet.config.i_2 resetter;

    public Request(Pools.Pool pool, ObjectFactory factory, com.bytedance.ttnet.config.i_2 resetter, int kind, int flags) {
        this.pool = pool;
        this.factory = factory;
        this.resetter = resetter;
    }

    /**
     * Unlike Glide's pool, never flags a Poolable object's recycled state.
     */
    public Object acquire() {
        Object object = pool.acquire();
        return object != null ? object : factory.create();
    }

    public boolean release(Object object) {
        resetter.reset(object);
        return pool.release(object);
    }
}
