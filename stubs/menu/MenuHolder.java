package menu;

// Stand-in for appcompat's MenuBuilder as the overflow opener sees it: its change listener.
public class MenuHolder {
    public MenuListener listener;
}
