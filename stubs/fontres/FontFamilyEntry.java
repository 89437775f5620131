package fontres;

// Stand-in for androidx.core FontResourcesParserCompat.FontFamilyFilesResourceEntry.
public class FontFamilyEntry {
    public final FontFileEntry[] entries;

    public FontFamilyEntry(FontFileEntry[] entries) {
        this.entries = entries;
    }
}
