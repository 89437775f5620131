package fontstyle;

import font.FontFileInfo;

import typeface.FontStyleReader;

// Stand-in for androidx.core's style extractor over FontsContractCompat.FontInfo.
public class FontInfoStyleReader implements FontStyleReader {
    public final int kind;
    public final Object owner;

    public FontInfoStyleReader(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public int getWeight(Object font) {
        return ((FontFileInfo) font).weight;
    }

    @Override
    public boolean isItalic(Object font) {
        return ((FontFileInfo) font).italic;
    }
}
