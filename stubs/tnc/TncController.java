package tnc;

// Stand-in for the ttnet TNC manager: the config store and the last update it was asked for.
public class TncController {
    private static final TncController INSTANCE = new TncController();
    public TncConfigStore configStore = new TncConfigStore();
    public TncSource pendingSource;

    public static TncController getInstance() {
        return INSTANCE;
    }

    public void requestUpdate(TncSource source, boolean force) {
        this.pendingSource = source;
    }
}
