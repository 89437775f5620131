package fontres;

// Stand-in for androidx.core FontResourcesParserCompat.FontFileResourceEntry.
public class FontFileEntry {
    public final String fileName;
    public final int weight;
    public final boolean italic;
    public final int resourceId;

    /**
     * Lacks androidx's variation settings and TTC index.
     */
    public FontFileEntry(String fileName, int weight, boolean italic, int resourceId) {
        this.fileName = fileName;
        this.weight = weight;
        this.italic = italic;
        this.resourceId = resourceId;
    }
}
