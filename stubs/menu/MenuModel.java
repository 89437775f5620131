package menu;

// Stand-in for appcompat's MenuBuilder as the hover callbacks see it.
public class MenuModel {
}
