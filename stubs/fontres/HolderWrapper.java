package fontres;

// Stand-in for a Glide holder pairing a disk-cache supplier with an object pool.
public class HolderWrapper {
    public Object cacheSupplier;
    public Object pool;
}
