package job;

import cache.DiskCacheSupplier;

import pool.ObjectPool;

// Stand-in for Glide's DecodeJob as built by its pool factory.
public class PooledJob {
    public final DiskCacheSupplier diskCacheProvider;
    public final ObjectPool pool;

    public PooledJob(DiskCacheSupplier diskCacheProvider, ObjectPool pool) {
        this.diskCacheProvider = diskCacheProvider;
        this.pool = pool;
    }
}
