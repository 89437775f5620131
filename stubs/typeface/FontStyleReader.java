package typeface;

// Stand-in for androidx.core TypefaceCompatBaseImpl.StyleExtractor.
public interface FontStyleReader {
    int getWeight(Object font);

    boolean isItalic(Object font);
}
