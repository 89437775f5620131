package cache;

// Stand-in for Glide's DiskCacheProvider.
public interface DiskCacheSupplier {
}
