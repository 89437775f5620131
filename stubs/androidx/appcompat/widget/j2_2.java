package androidx.appcompat.widget;

import android.view.MenuItem;

import menu.MenuEntry;
import menu.MenuModel;

// Stand-in for appcompat's menu item hover listener (enter = i, exit = l).
public interface j2_2 {
    void i(MenuModel menu, MenuEntry item);

    void l(MenuModel menu, MenuItem item);
}
