package processing;

import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

/** FontsContractCompat.FontRequestCallback under its shrunk name: applyTypeface = onTypefaceRetrieved. */
public class Logger2 extends FontsContractCompat.FontRequestCallback {
    public void applyTypeface(Typeface typeface) {
        onTypefaceRetrieved(typeface);
    }
}
