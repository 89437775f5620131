package font;

import android.net.Uri;

// Stand-in for androidx.core FontsContractCompat.FontInfo: one font file of a downloaded family.
public class FontFileInfo {
    public final Uri uri;
    public final int weight;
    public final boolean italic;

    public FontFileInfo(Uri uri, int weight, boolean italic) {
        this.uri = uri;
        this.weight = weight;
        this.italic = italic;
    }
}
