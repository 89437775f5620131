// Stand-in for Glide's ModelLoaderFactory: builds a loader from the registry, and c() tears it down.
package loader;

public interface LoaderFactory {
    Loader createConnection(LoaderRegistry registry);

    void c();
}
