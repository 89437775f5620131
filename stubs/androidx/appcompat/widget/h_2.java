package androidx.appcompat.widget;

// Stand-in for appcompat's MenuPopupHelper: b = isShowing, d = show at offset, f = anchor view.
public class h_2 {
    public Object f;
    public boolean showing;

    public boolean b() {
        return this.showing;
    }

    public void d(int x, int y, boolean useOffsets, boolean showTitle) {
        this.showing = true;
    }
}
