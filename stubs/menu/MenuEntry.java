package menu;

// Stand-in for appcompat's MenuItemImpl as the hover callbacks see it.
public class MenuEntry {
}
