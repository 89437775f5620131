package menu;

// Stand-in for appcompat's CascadingMenuPopup.CascadingMenuInfo: the menu one popup shows.
public class MenuInfo {
    public final MenuModel menu;

    public MenuInfo(MenuModel menu) {
        this.menu = menu;
    }
}
