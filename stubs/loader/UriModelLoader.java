package loader;

// Stand-in for Glide's UriLoader: the fetcher factory it opens uris with.
public class UriModelLoader implements Loader {
    public final UriFetcherFactory factory;

    public UriModelLoader(UriFetcherFactory factory) {
        this.factory = factory;
    }
}
