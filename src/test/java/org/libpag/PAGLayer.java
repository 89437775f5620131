// Test-run stand-in for libpag's native layer (Robolectric can neither load libpag's native code nor instrument its classes): no drawing.
package org.libpag;

public class PAGLayer {
    long duration;

    public long duration() {
        return duration;
    }
}
