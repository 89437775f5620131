package menu;

// Stand-in for appcompat's MenuBuilder.Callback.
public interface MenuListener {
    void onMenuChanged(MenuHolder menu);
}
