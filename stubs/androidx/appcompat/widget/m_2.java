package androidx.appcompat.widget;

import menu.MenuHolder;

// Stand-in for appcompat's ActionMenuPresenter: menu, menu view, overflow popup, pending opener.
public class m_2 {
    public MenuHolder c;
    public Object h;
    public Object s;
    public Object u;
}
