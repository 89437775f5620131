package loader;

// Stand-in for Glide's MultiModelLoaderFactory: the pool it was built with.
public class LoaderRegistry {
    public final Object throwableListPool;

    public LoaderRegistry(Object throwableListPool) {
        this.throwableListPool = throwableListPool;
    }
}
