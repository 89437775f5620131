package toast;

// Stand-in for the toast utility's singleton.
public class ToastManager {
    private static final ToastManager INSTANCE = new ToastManager();

    public static ToastManager getInstance() {
        return INSTANCE;
    }
}
