package app.ui.listener;

/**
 * One guide page: picture, title, description and the button's text.
 */
public final class GuidePageItem {
    public final int iconRes;
    public final String title;
    public final String description;
    public final String buttonText;

    public GuidePageItem(int iconRes, String title, String description, String buttonText) {
        this.iconRes = iconRes;
        this.title = title;
        this.description = description;
        this.buttonText = buttonText;
    }
}
