package loader;

// Stand-in for Glide's ByteArrayLoader.Converter.
public interface ByteArrayConverter {
    Object wrapInStream(byte[] data);

    Class getStreamType();
}
