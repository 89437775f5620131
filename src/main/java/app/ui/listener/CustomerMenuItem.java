package app.ui.listener;

/**
 * A row of the customer-service menu: icon, title and what it opens (1 support page, 2 feedback).
 */
public final class CustomerMenuItem {
    public final int iconRes;
    public final String title;
    public final int type;

    public CustomerMenuItem(int iconRes, String title, int type) {
        this.iconRes = iconRes;
        this.title = title;
        this.type = type;
    }
}
